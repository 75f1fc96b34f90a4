/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.DebugViewProvider); not served here. Gives a surface to preview video effects on; a(w, h) is the provider that gives none. */
package io.bidmachine.media3.common;

import android.view.SurfaceView;

public interface DebugViewProvider {
    SurfaceView getDebugPreviewSurfaceView(int width, int height);

    static SurfaceView a(int width, int height) {
        return null;
    }
}
