package pointer

/** What is kept of a pointer between events: its time, screen position and whether it was down. */
class PointerState(
    @JvmField val uptime: Long,
    @JvmField val positionOnScreen: Long,
    @JvmField val down: Boolean,
)
