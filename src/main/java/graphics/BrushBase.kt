package graphics

import android.graphics.Paint

/**
 * A brush a vector path is filled or stroked with ([SolidFill], [ShaderFill]), and the colour
 * arithmetic on packed colours (see [ColorValues]).
 */
abstract class BrushBase : Brush() {

    companion object {
        /** A packed colour from an ARGB int. */
        @JvmStatic
        fun fromArgb(argb: Int): Long = argb.toLong() and 0xFFFFFFFFL

        /** The relative luminance (0 to 1) of a packed sRGB colour. */
        @JvmStatic
        fun luminance(color: Long): Float {
            fun linear(channel: Long): Double {
                val c = channel / 255.0
                return if (c <= 0.04045) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4)
            }
            val r = linear((color shr 16) and 0xFF)
            val g = linear((color shr 8) and 0xFF)
            val b = linear(color and 0xFF)
            return (0.2126 * r + 0.7152 * g + 0.0722 * b).toFloat()
        }

        /** [foreground] drawn over [background] with source-over alpha blending. */
        @JvmStatic
        fun compositeOver(foreground: Long, background: Long): Long {
            val fa = ((foreground shr 24) and 0xFF) / 255f
            val ba = ((background shr 24) and 0xFF) / 255f
            val a = fa + ba * (1 - fa)
            if (a == 0f) return 0L
            fun channel(shift: Int): Long {
                val f = ((foreground shr shift) and 0xFF) / 255f
                val b = ((background shr shift) and 0xFF) / 255f
                val c = (f * fa + b * ba * (1 - fa)) / a
                return (c * 255f + 0.5f).toLong().coerceIn(0L, 255L)
            }
            val alpha = (a * 255f + 0.5f).toLong().coerceIn(0L, 255L)
            return (alpha shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
        }
    }
}
