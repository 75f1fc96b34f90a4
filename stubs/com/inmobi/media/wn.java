// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.wn: a video view's
// completion callback; InMobi is not served). Without the SDK behind it, a() only logs the completion.
package com.inmobi.media;

import android.media.MediaPlayer;
import android.util.Log;

public class wn {
    public static void a(wn target, MediaPlayer mediaPlayer) {
        Log.d("InMobi", "playback completed: " + target);
    }
}
