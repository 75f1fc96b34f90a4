package pointer

/** Own-tree name for Compose's PointerInputChange: one pointer now and at its previous event. */
class PointerChange(
    @JvmField val id: Long,
    @JvmField val uptime: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val pressure: Float,
    @JvmField val previousUptime: Long,
    @JvmField val previousPosition: Long,
    @JvmField val previousPressed: Boolean,
    @JvmField val type: Int,
    @JvmField val historical: List<Any?>,
    @JvmField val scrollDelta: Long,
    @JvmField val originalEventPosition: Long,
) {
    /**
     * A change made from its parts, as Compose's PointerInputChange constructor takes them: no
     * historical points, the scroll delta packed, the original position the current one. Consumption
     * is not kept.
     */
    constructor(
        id: Long,
        uptime: Long,
        position: Long,
        pressed: Boolean,
        pressure: Float,
        previousUptime: Long,
        previousPosition: Long,
        previousPressed: Boolean,
        @Suppress("UNUSED_PARAMETER") isInitiallyConsumed: Boolean,
        type: Int,
        scrollDelta: geometry.Offset,
    ) : this(
        id, uptime, position, pressed, pressure, previousUptime, previousPosition, previousPressed, type,
        emptyList(), offsets.OffsetPacker.pack(scrollDelta.x, scrollDelta.y), position,
    )
}
