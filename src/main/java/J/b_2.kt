package J

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The inputs a text layout was built with (layout direction a, font resolver b, density c,
 * platform typefaces d), so a later layout with equal inputs reuses it; h is the one shared
 * instance kept for reuse.
 */
class b_2(
    @JvmField val a: LayoutDirection,
    @JvmField val b: FontFamily.Resolver,
    @JvmField val c: Density,
    @JvmField val d: I0.d_2,
) {
    companion object {
        @JvmField
        var h: b_2? = null
    }
}
