/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. The default analytics collector: hears the video input format changes. */
package app.dispatch4;

import androidx.media3.common.b_2;
import Z1.h_2;

public class A_2 {
    public b_2 lastVideoFormat;

    public void onVideoInputFormatChanged(b_2 format, h_2 evaluation) {
        lastVideoFormat = format;
    }
}
