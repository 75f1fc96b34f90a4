package graphics

import geometry.RoundRectValue

/** The outline of a shape. */
abstract class Outline

/** An outline that is a plain rectangle from ([left], [top]) to ([right], [bottom]). */
class RectOutline(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
) : Outline()

/** An outline that is a rectangle with rounded corners. */
class RoundedOutline(@JvmField val roundRect: RoundRectValue) : Outline()
