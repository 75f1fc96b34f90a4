package vector

import graphics.BrushBase

/**
 * One path of a vector (compose-ui's VectorPath): fillType 0 non-zero, 1 even-odd; cap 0 butt,
 * 1 round, 2 square; join 0 miter, 1 round, 2 bevel; trim values are fractions of the length.
 */
class VectorPath(
    @JvmField val name: String,
    @JvmField val pathData: PathNodes,
    @JvmField val fillType: Int,
    @JvmField val fill: BrushBase?,
    @JvmField val fillAlpha: Float,
    @JvmField val stroke: BrushBase?,
    @JvmField val strokeAlpha: Float,
    @JvmField val strokeWidth: Float,
    @JvmField val strokeLineCap: Int,
    @JvmField val strokeLineJoin: Int,
    @JvmField val strokeMiter: Float,
    @JvmField val trimPathStart: Float,
    @JvmField val trimPathEnd: Float,
    @JvmField val trimPathOffset: Float,
)
