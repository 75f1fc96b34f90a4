package scheduling

import app.collections2.BinaryHeap

/**
 * The heap type that [ZoomUpdateListener] elements point back to: a [BinaryHeap] of scheduled entries.
 */
open class BaseAdEvent : BinaryHeap()
