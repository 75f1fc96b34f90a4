package pointer

/**
 * Own-tree name for Compose's PointerInputEventData: one pointer of a platform event. Positions are
 * packed offsets (x and y floats in one long), as Compose keeps them.
 */
class PointerEventData(
    @JvmField val id: Long,
    @JvmField val uptime: Long,
    @JvmField val positionOnScreen: Long,
    @JvmField val position: Long,
    @JvmField val down: Boolean,
    @JvmField val pressure: Float,
    @JvmField val type: Int,
    @JvmField val historical: List<Any?>,
    @JvmField val scrollDelta: Long,
    @JvmField val originalEventPosition: Long,
)
