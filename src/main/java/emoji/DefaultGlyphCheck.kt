package emoji

import android.text.TextPaint
import paintcompat.PaintGlyphs

/**
 * The glyph check emoji processing uses by default: asks the paint whether the font has a glyph for
 * the code units from start to end. [builders] holds one reused StringBuilder per thread.
 */
class DefaultGlyphCheck : GlyphChecker {
    @JvmField
    val paint = TextPaint().apply { textSize = 10f }

    override fun hasGlyph(charSequence: CharSequence, start: Int, end: Int, sdkAdded: Int): Boolean {
        if (builders.get() == null) {
            builders.set(StringBuilder())
        }
        val builder = builders.get() as StringBuilder
        builder.setLength(0)
        for (index in start until end) {
            builder.append(charSequence[index])
        }
        return PaintGlyphs.hasGlyph(paint, builder.toString())
    }

    companion object {
        @JvmField
        val builders = ThreadLocal<StringBuilder>()
    }
}
