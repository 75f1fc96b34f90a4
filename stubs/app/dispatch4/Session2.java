// Stands in for androidx.media3's AnalyticsListener.EventTime (media3 is not served), under the name the app
// uses: when an analytics event happened (elapsed realtime) and where playback was (ms).
package app.dispatch4;

public final class Session2 {
    public final long realtimeMs;
    public final long currentPlaybackPositionMs;

    public Session2(long realtimeMs, long currentPlaybackPositionMs) {
        this.realtimeMs = realtimeMs;
        this.currentPlaybackPositionMs = currentPlaybackPositionMs;
    }
}
