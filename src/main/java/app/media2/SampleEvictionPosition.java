/*
 * Holds one window length and a variant number and serves four interfaces. Position lookups and
 * sample-eviction checks go to static helpers in one of two parallel copies of the media3 classes,
 * and variant picks which one. get builds a text message from the same number. Each method tests
 * variant on its own, so for values other than 0 and 1 the two methods reach different copies.
 */
package app.media2;

import app.text.StringFormatter;

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.SimpleBasePlayer;

import io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Deque;

public final class SampleEvictionPosition implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, 
        SimpleBasePlayer.PositionSupplier,
        com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, 
        LazyValue,
        io.bidmachine.media3.common.SimpleBasePlayer.PositionSupplier {

    public final long windowMs;
    public final int variant;

    public SampleEvictionPosition(long windowMs, int variant) {
        this.variant = variant;
        this.windowMs = windowMs;
    }

    @Override
    public long get_2() {
        // Only variant 1 reaches the imported PositionSupplier. Variant 0, 2 and any other value
        // use the fully qualified one.
        switch (this.variant) {
            case 1:
                return SimpleBasePlayer.PositionSupplier.c(this.windowMs);
            default:
                return io.bidmachine.media3.common.SimpleBasePlayer.PositionSupplier.d(this.windowMs);
        }
    }

    @Override
    public boolean shouldEvictSample(Deque deque) {
        // The test is reversed here: only variant 0 reaches the imported statistic. So with
        // variant 2, eviction uses the fully qualified helper while get_2 uses the other copy.
        switch (this.variant) {
            case 0:
                return SlidingWeightedAverageBandwidthStatistic.b(this.windowMs, deque);
            default:
                return com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.a(this.windowMs, deque);
        }
    }

    @Override
    public Object get() {
        // For windowMs 3000, the builder starts as the fixed prefix, and the helper receives 3000
        // and the closing bracket.
        StringBuilder builder = new StringBuilder("reschedule init request (");
        return StringFormatter.appendWithSuffix(this.windowMs, ")", builder);
    }
}
