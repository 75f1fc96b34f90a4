/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.o_2, the audio device watcher); not served here. a is the AudioManager, b the device callback registered with it. */
package io.bidmachine.media3.exoplayer;

import android.media.AudioDeviceCallback;
import android.media.AudioManager;

public class o_2 {
    public AudioManager a;
    public AudioDeviceCallback b;
}
