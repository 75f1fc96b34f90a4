package events

import collection.LongKeyMap
import input.RawPointerEvent

/** Own-tree name for Compose's InternalPointerEvent: the changes of each pointer, keyed by id. */
class ResolvedPointerEvent(
    @JvmField val changes: LongKeyMap,
    @JvmField val event: RawPointerEvent,
)
