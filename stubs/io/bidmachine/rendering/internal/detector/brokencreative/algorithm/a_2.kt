// Stands in for BidMachine's broken-creative detection algorithm type (io.bidmachine.rendering.internal
// .detector.brokencreative.algorithm.a_2; the BidMachine SDK is not served): a() names the algorithm, b(image)
// examines a screenshot and returns its finding, or null for none.
package io.bidmachine.rendering.internal.detector.brokencreative.algorithm

import android.graphics.Bitmap

interface a_2 {
    fun a(): String

    fun b(image: Bitmap): Any?
}
