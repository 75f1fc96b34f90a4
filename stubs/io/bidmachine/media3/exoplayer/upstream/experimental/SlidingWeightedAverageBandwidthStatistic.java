/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic); not served here. Bandwidth samples in a sliding window; b is the body of the age-based eviction function: the oldest sample goes once it is older than the maximum age. */
package io.bidmachine.media3.exoplayer.upstream.experimental;

import android.os.SystemClock;

import java.util.Deque;

public class SlidingWeightedAverageBandwidthStatistic {
    /** One bandwidth sample: bytes moved, the bitrate they give and when they were measured. */
    public static final class Sample {
        public final long bytes;
        public final double bitrate;
        public final long sampleTimeMs;

        public Sample(long bytes, double bitrate, long sampleTimeMs) {
            this.bytes = bytes;
            this.bitrate = bitrate;
            this.sampleTimeMs = sampleTimeMs;
        }
    }

    public interface SampleEvictionFunction {
        boolean shouldEvictSample(Deque deque);
    }

    public static boolean b(long maxAgeMs, Deque deque) {
        Sample oldest = (Sample) deque.peek();
        return oldest != null && oldest.sampleTimeMs + maxAgeMs < SystemClock.elapsedRealtime();
    }
}
