/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. The player; t0 is its analytics collector, n0 its listeners, Y0 the video size, R(surface) sets the video surface, d1 a class-load marker; E0..c1, q0, p0 and X(...) are its playback-info bookkeeping. */
package Z1;

public class D_2 {
    public static int d1;

    public Object t0;

    /** The player's listeners. */
    public final T1.m_2 n0 = new T1.m_2();
    /** The current video size. */
    public Q1.a0_2 Y0;
    /** The surface video goes to. */
    public android.view.Surface videoSurface;

    /** Sets the surface video goes to (null: none). */
    public void R(android.view.Surface surface) {
        videoSurface = surface;
    }

    /** Operations not yet acknowledged by the internal player. */
    public int E0;
    /** The latched discontinuity reason, and whether one is latched. */
    public int F0;
    public boolean G0;
    /** The current playback info. */
    public b0_2 a1;
    /** The masked window index (-1: none) and position. */
    public int b1 = -1;
    public long c1;
    /** The media source holder snapshots (C_2), in playlist order. */
    public final java.util.ArrayList<Object> q0 = new java.util.ArrayList<>();
    /** A scratch period. */
    public final Q1.Q_2.Period p0 = new Q1.Q_2.Period();

    /** Makes info the current playback info; the other arguments describe the change. */
    public void X(b0_2 info, int changeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int oldMaskingIndex) {
        a1 = info;
    }
}
