package io.carty.bidad.sdk;

import android.graphics.Bitmap;

import java.lang.ref.Reference;

public abstract class CacheSizeUtil {
    /** Bytes of a (weakly held) bitmap; 1 for a collected bitmap or any other value. */
    public static int sizeOf(String key, Object value) {
        Object target = value instanceof Reference ? ((Reference<?>) value).get() : value;
        if (target instanceof Bitmap) {
            return Math.max(1, ((Bitmap) target).getByteCount());
        }
        return 1;
    }
}
