/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. A player message: a is its target, d the message type, e the payload; b(processed) marks it delivered. */
package Z1;

public class e0_2 {
    /** The target of a player message. */
    public interface Target {
        void handleMessage(int messageType, Object message) throws o_2;
    }

    public final Target a;
    public final int d;
    public final Object e;
    private boolean processed;

    public e0_2(Target target, int type, Object payload) {
        a = target;
        d = type;
        e = payload;
    }

    public synchronized void b(boolean processed) {
        this.processed = processed;
        notifyAll();
    }

    public synchronized boolean isProcessed() {
        return processed;
    }
}
