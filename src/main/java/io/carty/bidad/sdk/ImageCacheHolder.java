/*
 * Wraps an ImageLoader; ImageLoader.loadImage attaches one to each ImageWriteTask it starts.
 */
package io.carty.bidad.sdk;

/**
 * 持有 ImageLoader 的引用
 */
public final class ImageCacheHolder {
    public final ImageLoader cache;

    public ImageCacheHolder(ImageLoader cache) {
        this.cache = cache;
    }
}
