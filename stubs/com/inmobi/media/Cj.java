// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Cj; InMobi is not served): a(target, bitmap) hands a loaded bitmap to its target on the main thread.
package com.inmobi.media;

import android.graphics.Bitmap;

public final class Cj {
    public static void a(Tj target, Bitmap bitmap) {
        target.bitmap = bitmap;
    }
}
