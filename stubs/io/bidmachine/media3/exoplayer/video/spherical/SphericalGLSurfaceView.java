/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView); not served here. a(view) is the task posted on detach: the view releases its surface and surface texture. */
package io.bidmachine.media3.exoplayer.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

public class SphericalGLSurfaceView extends GLSurfaceView {
    protected Surface surface;
    protected SurfaceTexture surfaceTexture;

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }

    public static void a(SphericalGLSurfaceView view) {
        if (view.surface != null) {
            view.surface.release();
            view.surface = null;
        }
        if (view.surfaceTexture != null) {
            view.surfaceTexture.release();
            view.surfaceTexture = null;
        }
    }
}
