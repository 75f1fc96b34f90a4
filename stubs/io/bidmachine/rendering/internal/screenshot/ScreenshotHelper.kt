// Stands in for BidMachine rendering's screenshot helper (io.bidmachine.rendering.internal.screenshot
// .ScreenshotHelper; the BidMachine SDK is not served): draws the view into a bitmap of the given config on
// the handler's thread and reports it; a view without size, or a failed draw, reports onFailed.
package io.bidmachine.rendering.internal.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.view.View

object ScreenshotHelper {
    @JvmStatic
    fun capture(view: View, handler: Handler, config: Bitmap.Config, listener: ScreenshotListener) {
        handler.post {
            val width = view.width
            val height = view.height
            if (width <= 0 || height <= 0) {
                listener.onFailed()
                return@post
            }
            val bitmap = try {
                Bitmap.createBitmap(width, height, config).also { view.draw(Canvas(it)) }
            } catch (e: RuntimeException) {
                null
            }
            if (bitmap != null) listener.onCaptured(bitmap) else listener.onFailed()
        }
    }
}
