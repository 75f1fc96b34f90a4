package input

import android.view.MotionEvent
import pointer.PointerEventData

/** Own-tree name for Compose's PointerInputEvent: the pointers of one platform event. */
class RawPointerEvent(
    @JvmField val uptime: Long,
    @JvmField val pointers: List<PointerEventData>,
    @JvmField val motionEvent: MotionEvent?,
)
