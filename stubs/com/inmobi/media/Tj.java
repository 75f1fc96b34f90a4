// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Tj; InMobi is not served): an image view target; bitmap is the image Cj handed it last.
package com.inmobi.media;

import android.graphics.Bitmap;

public final class Tj {
    public Bitmap bitmap;
}
