/*
 * Image load callback for an InterstitialSplashView that shows the loaded bitmap and puts a
 * blurred copy into the holder's backup view.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.graphics.Bitmap;

public final class ImageViewLoader implements ImageLoadListener {
    public final Context context;
    public final InterstitialSplashView holder;

    public ImageViewLoader(InterstitialSplashView holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void onImageLoaded(String url, Bitmap bitmap, boolean fromCache) {
        try {
            this.holder.imageView.setImageBitmap(bitmap);
            // The blurred result is kept on the holder as its bitmap; a null result leaves the
            // backup view untouched.
            this.holder.bitmap = BitmapUtils.blur(this.context, bitmap);

            if (this.holder.bitmap != null && this.holder.backupImageView != null) {
                this.holder.backupImageView.setImageBitmap(this.holder.bitmap);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored, leaving both image views as they were.
     */
    @Override
    public final void onImageLoadFailed(String url, int code, String msg) {
    }
}
