/* Stand-in for BidMachine's bundled media3 FlacStreamMetadata (io.bidmachine.media3.extractor; not served here): the FLAC stream info; getSampleNumber gives
 * the sample at a time in microseconds, clamped to the stream. */
package io.bidmachine.media3.extractor;

public class FlacStreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public FlacStreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    public long getSampleNumber(long timeUs) {
        long sampleNumber = timeUs * sampleRate / 1000000L;
        long max = totalSamples > 0 ? totalSamples - 1 : Long.MAX_VALUE;
        return Math.max(0L, Math.min(sampleNumber, max));
    }
}
