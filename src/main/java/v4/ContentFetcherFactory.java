package v4;

import android.content.ContentResolver;

/**
 * Which media-store thumbnails a fetcher reads: kind 0 the image thumbnails, kind 1 the video
 * thumbnails, through the given resolver.
 */
public final class ContentFetcherFactory {
    public static final Object SHARED = new Object();

    public final ContentResolver contentResolver;
    public final int kind;

    public ContentFetcherFactory(ContentResolver contentResolver, int kind) {
        this.contentResolver = contentResolver;
        this.kind = kind;
    }
}
