/*
 * Paints with one packed ARGB colour, clearing any shader first.
 */
package graphics

import android.graphics.Paint

/** A brush of one packed colour. */
class SolidFill(@JvmField val color: Long) : BrushBase() {
    override fun applyTo(paint: Paint, alpha: Float) {
        val base = (color and 0xFFFFFFFFL).toInt()
        // Colour alpha 255 at draw alpha 0.5: 255*0.5+0.5 truncates to 128.
        val a = ((base ushr 24) * alpha.coerceIn(0f, 1f) + 0.5f).toInt()
        paint.shader = null
        paint.color = (base and 0x00FFFFFF) or (a shl 24)
    }
}
