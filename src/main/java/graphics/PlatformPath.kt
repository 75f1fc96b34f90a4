package graphics

import android.graphics.Path

/** A drawable path backed by an Android [Path]. */
class PlatformPath(@JvmField val internalPath: Path = Path()) {

    /** 0 fills non-zero winding, 1 even-odd. */
    fun setFillType(type: Int) {
        internalPath.fillType = if (type == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
    }

    /** Adds [rect] with its four corner radii. */
    fun addRoundRect(rect: geometry.RoundRectValue) {
        val radii = floatArrayOf(
            geometry.CornerRadii.x(rect.topLeftRadius), geometry.CornerRadii.y(rect.topLeftRadius),
            geometry.CornerRadii.x(rect.topRightRadius), geometry.CornerRadii.y(rect.topRightRadius),
            geometry.CornerRadii.x(rect.bottomRightRadius), geometry.CornerRadii.y(rect.bottomRightRadius),
            geometry.CornerRadii.x(rect.bottomLeftRadius), geometry.CornerRadii.y(rect.bottomLeftRadius),
        )
        internalPath.addRoundRect(android.graphics.RectF(rect.left, rect.top, rect.right, rect.bottom), radii, Path.Direction.CCW)
    }

    /** Sets this path to [first] combined with [second]: 0 difference, 1 intersect, 2 union, 3 xor. */
    fun combine(first: PlatformPath, second: PlatformPath, operation: Int): Boolean {
        val op = when (operation) {
            1 -> Path.Op.INTERSECT
            2 -> Path.Op.UNION
            3 -> Path.Op.XOR
            else -> Path.Op.DIFFERENCE
        }
        return internalPath.op(first.internalPath, second.internalPath, op)
    }

    override fun toString(): String = "PlatformPath(${internalPath})"
}
