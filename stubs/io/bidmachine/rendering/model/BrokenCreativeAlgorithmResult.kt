// Stands in for BidMachine's broken-creative detection result (io.bidmachine.rendering.model
// .BrokenCreativeAlgorithmResult; the BidMachine SDK is not served): what one algorithm found, its name and
// how long it took in milliseconds.
package io.bidmachine.rendering.model

data class BrokenCreativeAlgorithmResult(
    val result: Any,
    val algorithmName: String,
    val durationMs: Long,
)
