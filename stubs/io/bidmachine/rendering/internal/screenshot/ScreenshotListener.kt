// Stands in for BidMachine rendering's screenshot callback (io.bidmachine.rendering.internal.screenshot
// .ScreenshotListener; the BidMachine SDK is not served): exactly one of the two is called per capture.
package io.bidmachine.rendering.internal.screenshot

import android.graphics.Bitmap

interface ScreenshotListener {
    fun onCaptured(bitmap: Bitmap)

    fun onFailed()
}
