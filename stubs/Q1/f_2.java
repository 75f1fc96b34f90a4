/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. DeviceInfo: playback type and volume range. */
package Q1;

public final class f_2 {
    public final int a;
    public final int b;
    public final int c;

    public f_2(int playbackType, int minVolume, int maxVolume) {
        this.a = playbackType;
        this.b = minVolume;
        this.c = maxVolume;
    }
}
