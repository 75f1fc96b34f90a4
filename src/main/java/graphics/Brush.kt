package graphics

import android.graphics.Paint

/** What a path is filled or stroked with; it sets itself on the paint a draw uses. */
abstract class Brush {

    abstract fun applyTo(paint: Paint, alpha: Float)

    companion object {
        @JvmStatic
        fun newPath(): PlatformPath = PlatformPath()

        /** Blend modes are compared by their value. */
        @JvmStatic
        fun blendModeEquals(first: Int, second: Int): Boolean = first == second
    }
}
