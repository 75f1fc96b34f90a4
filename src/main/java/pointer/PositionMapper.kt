package pointer

/** Own-tree name for Compose's PositionCalculator: maps a packed screen offset into local space. */
interface PositionMapper {
    fun screenToLocal_MK_Hz9U(positionOnScreen: Long): Long
}
