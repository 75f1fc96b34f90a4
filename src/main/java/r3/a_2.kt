package r3

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.LayoutDirection

/**
 * A merged static helper under a renamed name: t gives the font resolver a text layout keeps for a
 * layout direction (the resolver itself: fonts do not depend on the direction).
 */
object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun t(resolver: FontFamily.Resolver, layoutDirection: LayoutDirection): FontFamily.Resolver = resolver
}
