package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Own-tree name for the graphics-layer modifier (androidx.compose.ui.graphics.graphicsLayer). */
object a_2 {
    /** A modifier that draws its content in a layer configured by [block]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(block: Any): Modifier = Modifier.graphicsLayer { (block as (Any?) -> Any?).invoke(this) }
}
