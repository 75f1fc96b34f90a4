package foundation

import graphics.Brush
import graphics.PlatformPath
import shapes.OutlineShape

/** A border of [width] dp painted with [brush] along [shape]; [cache] keeps its path between draws. */
class BorderNode(@JvmField var width: Float, @JvmField var brush: Brush, @JvmField var shape: OutlineShape) {
    @JvmField
    var cache: BorderCache? = null
}

/** The path a border reuses from draw to draw. */
class BorderCache {
    @JvmField
    var borderPath: PlatformPath? = null
}

/** A draw block that draws nothing. */
class NoOpDraw private constructor() : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit

    companion object {
        @JvmField
        val instance = NoOpDraw()
    }
}

/** A tap target: [onTap] runs on a tap while [enabled]. */
class TapNode(@JvmField var enabled: Boolean, @JvmField var onTap: () -> Any?)
