/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.SimpleBasePlayer); not served here. Only its PositionSupplier: d is the body of a constant supplier, which always answers the position it was made with. */
package io.bidmachine.media3.common;

public abstract class SimpleBasePlayer {
    public interface PositionSupplier {
        long get_2();

        static long d(long positionMs) {
            return positionMs;
        }
    }
}
