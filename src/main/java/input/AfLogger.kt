package input

import app.pointer.PointerInputChange

/** Pointer-change tests. */
object AfLogger {
    /** Whether the pointer went up with this change (pressed before, not now), consumed or not. */
    @JvmStatic
    fun isReleased(change: PointerInputChange): Boolean = change.previousPressed && !change.pressed
}
