package paintcompat

import android.graphics.Paint
import androidx.core.graphics.PaintCompat

/** Own-tree name for PaintCompat.hasGlyph: whether the paint's font draws the string as one glyph. */
object PaintGlyphs {
    @JvmStatic
    fun hasGlyph(paint: Paint, string: String): Boolean = PaintCompat.hasGlyph(paint, string)
}
