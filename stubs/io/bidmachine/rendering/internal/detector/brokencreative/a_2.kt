// Stands in for BidMachine's broken-creative detector (io.bidmachine.rendering.internal.detector.brokencreative.a_2;
// the BidMachine SDK is not served): keeps the latest findings of the detection algorithms and hands them to a listener.
package io.bidmachine.rendering.internal.detector.brokencreative

class a_2(private val onResults: (List<*>) -> Unit = {}) {
    /** The findings of the last detection pass. */
    var lastResults: List<*> = emptyList<Any?>()
        private set

    companion object {
        /** Takes the findings of one detection pass. */
        @JvmStatic
        fun a(detector: a_2, results: List<*>) {
            detector.lastResults = results
            detector.onResults(results)
        }
    }
}
