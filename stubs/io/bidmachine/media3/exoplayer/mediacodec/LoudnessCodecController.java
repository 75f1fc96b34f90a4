/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.mediacodec.LoudnessCodecController); not served here. Told of loudness parameter updates for a codec; c(params) is the listener that keeps them as they are. */
package io.bidmachine.media3.exoplayer.mediacodec;

import android.os.Bundle;

public final class LoudnessCodecController {
    private LoudnessCodecController() {
    }

    public interface LoudnessParameterUpdateListener {
        Bundle onLoudnessParameterUpdate(Bundle params);

        static Bundle c(Bundle params) {
            return params;
        }
    }
}
