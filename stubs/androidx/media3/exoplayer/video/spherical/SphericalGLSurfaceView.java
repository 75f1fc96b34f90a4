/* Stand-in for media3's SphericalGLSurfaceView (androidx.media3.exoplayer.video.spherical; media3 is not served here). e0 holds the video surface listeners, k0 and l0 the current surface texture and surface. */
package androidx.media3.exoplayer.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class SphericalGLSurfaceView extends GLSurfaceView {
    public final CopyOnWriteArrayList<n2.i_2> e0 = new CopyOnWriteArrayList<>();
    public SurfaceTexture k0;
    public Surface l0;

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }
}
