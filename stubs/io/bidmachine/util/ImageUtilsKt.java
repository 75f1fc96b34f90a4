// Stands in for BidMachine's image helpers (io.bidmachine.util.ImageUtilsKt; the BidMachine SDK is not served).
package io.bidmachine.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class ImageUtilsKt {
    private ImageUtilsKt() {
    }

    /** Decodes the file into a bitmap with options; a file that cannot be decoded, or a failure, gives null. */
    public static Bitmap decodeToBitmapSafely(File file, BitmapFactory.Options options) {
        try {
            return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        } catch (Throwable t) {
            return null;
        }
    }

    /** Recycles the bitmap unless it is already recycled; failures are ignored. */
    public static void recycleSafely(Bitmap bitmap) {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Scales the bitmap by scale (below 1 shrinks it). A scale of 1 or more, or a failure, gives the
     * bitmap itself.
     */
    public static Bitmap createDownscaledBitmapSafely(Bitmap bitmap, double scale) {
        if (scale <= 0 || scale >= 1) {
            return bitmap;
        }
        try {
            int width = Math.max(1, (int) Math.round(bitmap.getWidth() * scale));
            int height = Math.max(1, (int) Math.round(bitmap.getHeight() * scale));
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (Throwable e) {
            return bitmap;
        }
    }
}
