package painting

import android.graphics.Canvas

/** Something that can draw itself into a box (compose-ui's Painter). */
abstract class PainterBase {
    /** The natural size, packed as AppLog.packSize(width, height). */
    abstract val intrinsicSize: Long

    /** Draws into [canvas], scaled to [width] x [height]. */
    abstract fun draw(canvas: Canvas, width: Int, height: Int)
}
