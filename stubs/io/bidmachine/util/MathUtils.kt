// Stands in for BidMachine's math helper (io.bidmachine.util.MathUtils; the BidMachine SDK is not served):
// linear interpolation from start to stop by fraction.
package io.bidmachine.util

object MathUtils {
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction
}
