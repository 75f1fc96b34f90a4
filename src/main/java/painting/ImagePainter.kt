package painting

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import graphics.BitmapImage

/**
 * Draws the part of [image] that starts at [srcOffset] and spans [srcSize] (both packed as two
 * floats, x/width in the high and y/height in the low 32 bits) (compose-ui's BitmapPainter).
 */
class ImagePainter(val image: BitmapImage, val srcOffset: Long, val srcSize: Long) : PainterBase() {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override val intrinsicSize: Long get() = srcSize

    override fun draw(canvas: Canvas, width: Int, height: Int) {
        val x = Float.fromBits((srcOffset shr 32).toInt()).toInt()
        val y = Float.fromBits(srcOffset.toInt()).toInt()
        val w = Float.fromBits((srcSize shr 32).toInt()).toInt()
        val h = Float.fromBits(srcSize.toInt()).toInt()
        canvas.drawBitmap(image.bitmap, Rect(x, y, x + w, y + h), Rect(0, 0, width, height), paint)
    }
}
