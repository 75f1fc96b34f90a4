// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.ce: a video view's size
// callback; InMobi is not served). It keeps the last video size it was told.
package com.inmobi.media;

import android.media.MediaPlayer;

public class ce {
    public int videoWidth;
    public int videoHeight;

    public static void a(ce target, MediaPlayer mediaPlayer, int width, int height) {
        target.videoWidth = width;
        target.videoHeight = height;
    }
}
