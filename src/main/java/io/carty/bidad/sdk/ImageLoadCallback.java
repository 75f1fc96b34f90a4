/*
 * Reports how an image load ended to the ad's event tracker and, on success, shows the bitmap in
 * the given view; either of the two may be null.
 */
package io.carty.bidad.sdk;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片加载上报
 */
public final class ImageLoadCallback implements ImageLoadListener {

    public final ImageView imageView;
    public final AdEventTracker eventReporter;
    public final int imageType;
    public final long startTime;

    public ImageLoadCallback(AdEventTracker eventReporter, int imageType, long startTime, ImageView imageView) {
        this.eventReporter = eventReporter;
        this.imageType = imageType;
        this.startTime = startTime;
        this.imageView = imageView;
    }

    @Override
    public final void onImageLoaded(String url, Bitmap bitmap, boolean immediately) {
        if (eventReporter != null) {
            // Sends 2001 when the bitmap came straight from memory or disk, which ImageLoader
            // reports as immediate, and 1 otherwise; startTime becomes the reported duration.
            eventReporter.reportDownloadImageEnd(immediately ? 2001 : 1, null, imageType,
                startTime);
        }
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onImageLoadFailed(String url, int errorCode, String errorMsg) {
        if (eventReporter != null) {
            eventReporter.reportDownloadImageEnd(errorCode, errorMsg, imageType, startTime);
        }
    }
}
