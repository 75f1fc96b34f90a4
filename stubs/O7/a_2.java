/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. A video event posted to the app's thread (kind 6: first frame rendered to the surface). */
package O7;

public final class a_2 implements Runnable {
    public final Object dispatcher;
    public final Object surface;
    public final long renderTimeMs;
    public final int kind;

    public a_2(Object dispatcher, Object surface, long renderTimeMs, int kind) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dispatcher instanceof app.ads2.l_2.Dispatcher) {
            ((app.ads2.l_2.Dispatcher) dispatcher).lastEvent = kind;
        }
    }
}
