/* Stand-in for a piece of androidx.media3 (ExoPlayer audio processing; not served here), under the name the app uses: AudioProcessor.AudioFormat: sample rate, channel count and encoding (NOT_SET: all -1). */
package audio;

public final class AudioFormatSpec {
    public static final AudioFormatSpec NOT_SET = new AudioFormatSpec(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public AudioFormatSpec(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
