package shapes

import androidx.compose.ui.unit.LayoutDirection
import graphics.Outline

/** A shape that gives the outline of a size. */
interface OutlineShape {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Any?): Outline
}
