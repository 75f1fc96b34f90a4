package k1

import android.text.PrecomputedText
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import androidx.annotation.RequiresApi
import androidx.core.text.PrecomputedTextCompat

/**
 * Own-tree name for androidx.core's PrecomputedTextCompat.Params: the paint, text direction, break
 * strategy and hyphenation frequency text is measured with. a holds the library's Params.
 */
class d_2(@JvmField val a: PrecomputedTextCompat.Params) {

    @RequiresApi(28)
    constructor(params: PrecomputedText.Params) : this(PrecomputedTextCompat.Params(params))

    constructor(paint: TextPaint, direction: TextDirectionHeuristic, breakStrategy: Int, hyphenationFrequency: Int) :
        this(
            PrecomputedTextCompat.Params.Builder(paint)
                .setTextDirection(direction)
                .setBreakStrategy(breakStrategy)
                .setHyphenationFrequency(hyphenationFrequency)
                .build(),
        )
}
