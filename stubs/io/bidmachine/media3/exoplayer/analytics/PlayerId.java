/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.analytics.PlayerId); not served here. Names the player a component works for. */
package io.bidmachine.media3.exoplayer.analytics;

public final class PlayerId {
    public static final PlayerId UNSET = new PlayerId("");

    public final String name;

    public PlayerId(String name) {
        this.name = name;
    }
}
