/* Stand-in for ExoPlayer 2's VideoFrameReleaseHelper (not served here; there is no renderer): it keeps the
 * refresh rate of the default display. a(helper, display) is its display-changed step; DisplayHelper.Listener
 * is told when the default display changes. */
package com.google.android.exoplayer2.video;

import android.view.Display;

public class VideoFrameReleaseHelper {
    public long vsyncDurationNs = -9223372036854775807L;

    public static void a(VideoFrameReleaseHelper helper, Display display) {
        if (display != null && display.getRefreshRate() > 0) {
            helper.vsyncDurationNs = (long) (1_000_000_000L / display.getRefreshRate());
        } else {
            helper.vsyncDurationNs = -9223372036854775807L;
        }
    }

    public interface DisplayHelper {
        interface Listener {
            void onDefaultDisplayChanged(Display defaultDisplay);
        }
    }
}
