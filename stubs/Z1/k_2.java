/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. The default load control: how much media to buffer before and during playback, in milliseconds. */
package Z1;

public class k_2 {
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;

    public k_2() {
        this.minBufferMs = 50_000;
        this.maxBufferMs = 50_000;
        this.bufferForPlaybackMs = 2_500;
        this.bufferForPlaybackAfterRebufferMs = 5_000;
    }
}
