/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.b_2, the audio-becoming-noisy receiver); not served here. a is the listener told, c the manager whose b says whether the receiver is registered. */
package io.bidmachine.media3.exoplayer;

public class b_2 {
    public interface Listener {
        void onAudioBecomingNoisy();
    }

    public static class Manager {
        public boolean b;
    }

    public final Listener a;
    public final Manager c;

    public b_2(Listener listener, Manager manager) {
        this.a = listener;
        this.c = manager;
    }
}
