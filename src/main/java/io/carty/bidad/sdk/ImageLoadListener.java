/*
 * Result callbacks for one image request: a bitmap with its cache flag, or a failure code.
 */
package io.carty.bidad.sdk;

import android.graphics.Bitmap;

/**
 * 图片加载监听
 */
public interface ImageLoadListener {
    void onImageLoaded(String url, Bitmap bitmap, boolean fromCache);

    void onImageLoadFailed(String url, int code, String message);
}
