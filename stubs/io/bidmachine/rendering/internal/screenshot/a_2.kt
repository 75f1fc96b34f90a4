// Stands in for BidMachine's view screenshot maker (io.bidmachine.rendering.internal.screenshot.a_2; the
// BidMachine SDK is not served): a_2.a.a(view, handler, config, callback) draws the laid-out view into a
// bitmap of that config on the handler's thread and hands it to the callback.
package io.bidmachine.rendering.internal.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.view.View

class a_2 private constructor() {

    fun a(view: View, handler: Handler, config: Bitmap.Config, callback: b_2) {
        handler.post {
            val width = view.width
            val height = view.height
            if (width <= 0 || height <= 0) return@post
            val bitmap = Bitmap.createBitmap(width, height, config)
            view.draw(Canvas(bitmap))
            callback.a(bitmap)
        }
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
