/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. AnalyticsListener.EventTime: when an event happened. */
package a2;

public final class b_2 {
    public final long a;
    public final long b;

    public b_2(long realtimeMs, long currentPlaybackPositionMs) {
        this.a = realtimeMs;
        this.b = currentPlaybackPositionMs;
    }
}
