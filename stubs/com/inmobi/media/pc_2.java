// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.pc_2: a video view's size
// callback; InMobi is not served). It keeps the last video size it was told.
package com.inmobi.media;

import android.media.MediaPlayer;

public class pc_2 {
    public int videoWidth;
    public int videoHeight;

    public static void a(pc_2 target, MediaPlayer mediaPlayer, int width, int height) {
        target.videoWidth = width;
        target.videoHeight = height;
    }
}
