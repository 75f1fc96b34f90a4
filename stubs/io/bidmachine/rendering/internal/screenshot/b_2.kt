// Stands in for BidMachine's screenshot callback (io.bidmachine.rendering.internal.screenshot.b_2; the
// BidMachine SDK is not served): a(bitmap) receives the captured image.
package io.bidmachine.rendering.internal.screenshot

import android.graphics.Bitmap

interface b_2 {
    fun a(bitmap: Bitmap)
}
