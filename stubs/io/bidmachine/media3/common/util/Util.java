/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.util.Util); not served here. generateAudioSessionIdV21 asks the AudioManager for a new session id; compareLong orders two longs. */
package io.bidmachine.media3.common.util;

import android.content.Context;
import android.media.AudioManager;

public final class Util {
    private Util() {
    }

    public static int generateAudioSessionIdV21(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null ? AudioManager.ERROR : audioManager.generateAudioSessionId();
    }

    public static int compareLong(long left, long right) {
        return Long.compare(left, right);
    }
}
