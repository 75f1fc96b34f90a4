package node

import app.pointer.PointerEvent
import app.pointer.PointerEventPass

/**
 * Own-tree name for Compose's (suspending) pointer-input modifier node: the node gets each pointer
 * event once per pass, is told when its pointer input is cancelled, and can send its pending event
 * again as a release.
 */
interface DisposableHandle {
    fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long)

    fun onCancelPointerInput()

    fun sendPendingEvent()
}
