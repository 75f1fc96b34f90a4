package io.carty.bidad.sdk;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapUtils {
    /**
     * A blurred copy for backgrounds: the image is shrunk eightfold and scaled back up with
     * filtering, which smooths away detail. Null for a null bitmap.
     */
    public static Bitmap blur(Context context, Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return null;
        }
        int width = Math.max(1, bitmap.getWidth() / 8);
        int height = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
