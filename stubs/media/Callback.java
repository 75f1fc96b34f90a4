// Stands in for androidx.media3's AudioSink.AudioTrackConfig (media3 is not served), under the name the app
// uses: how an audio track was set up (encoding, sample rate, channel mask, buffer size).
package media;

public final class Callback {
    public final int encoding;
    public final int sampleRate;
    public final int channelConfig;
    public final boolean tunneling;
    public final boolean offload;
    public final int bufferSize;

    public Callback(int encoding, int sampleRate, int channelConfig, boolean tunneling, boolean offload, int bufferSize) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.tunneling = tunneling;
        this.offload = offload;
        this.bufferSize = bufferSize;
    }
}
