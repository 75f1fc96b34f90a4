/* Stand-in for the media3 that the Xiaomi ad SDK bundles (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.SimpleBasePlayer); not served here. Only its PositionSupplier: c is the body of a constant supplier, which always answers the position it was made with. */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common;

public abstract class SimpleBasePlayer {
    public interface PositionSupplier {
        long get_2();

        static long c(long positionMs) {
            return positionMs;
        }
    }
}
