package app.pointer

import input.RawPointerEvent

/** The pointer changes of one event, with the platform event they came from when there is one. */
class PointerEvent(
    @JvmField val changes: List<PointerInputChange>,
    @JvmField val source: RawPointerEvent?,
)
