package graphics

import androidx.compose.ui.graphics.CompositingStrategy

/** Path creation and value comparisons of the drawing code. */
object GraphicsBase {
    @JvmStatic
    fun newPath(): PlatformPath = PlatformPath()

    @JvmStatic
    fun strategyEquals(first: CompositingStrategy, second: CompositingStrategy): Boolean = first == second
}
