/*
 * Own-tree name for an API 28 platform call outlined out of its caller: the minimum volume of the
 * music stream (AudioManager.getStreamMinVolume), which DeviceInfoFiller reads only from API 28 on.
 */
package androidx.core.view;

import android.media.AudioManager;

public final class L0_2 {
    private L0_2() {
    }

    public static int b(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
}
