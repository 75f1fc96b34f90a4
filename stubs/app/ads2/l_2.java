/*
 * Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. The video renderer: its output surface (T1_3), its event dispatcher (I1, whose X is the
 * handler events are posted to), whether the first frame was reported (W1), and H0 counting
 * dropped and consecutive dropped frames.
 */
package app.ads2;

import android.os.Handler;
import android.view.Surface;

public class l_2 {
    public static final class Dispatcher {
        public Handler X;
        public int lastEvent = -1;
    }

    public Surface T1_3;
    public final Dispatcher I1 = new Dispatcher();
    public boolean W1;
    public int droppedFrames;
    public int consecutiveDroppedFrames;

    public void H0(int dropped, int consecutive) {
        droppedFrames += dropped;
        consecutiveDroppedFrames = consecutive == 0 ? 0 : consecutiveDroppedFrames + consecutive;
    }
}
