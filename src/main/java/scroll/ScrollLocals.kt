package scroll

import androidx.compose.runtime.staticCompositionLocalOf

/** Composition locals of scrollable containers. */
object ScrollLocals {
    /** True inside a scrollable container, where presses are delayed. */
    @JvmField
    val CONTAINER = staticCompositionLocalOf { false }
}
