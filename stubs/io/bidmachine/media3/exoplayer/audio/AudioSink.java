/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.audio.AudioSink); not served here. The audio output; its listener hears when an AudioTrack is released. */
package io.bidmachine.media3.exoplayer.audio;

public interface AudioSink {
    interface Listener {
        default void onAudioTrackReleased(AudioTrackConfig audioTrackConfig) {
        }
    }

    final class AudioTrackConfig {
        public final int encoding;
        public final int sampleRate;
        public final int channelConfig;
        public final int bufferSize;

        public AudioTrackConfig(int encoding, int sampleRate, int channelConfig, int bufferSize) {
            this.encoding = encoding;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.bufferSize = bufferSize;
        }
    }
}
