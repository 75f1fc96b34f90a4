package vector

/** A group still open while a vector is built: its transform, clip and the children added so far (compose-ui's ImageVector.Builder.GroupParams). */
class GroupParams(
    @JvmField val name: String,
    @JvmField val rotate: Float,
    @JvmField val pivotX: Float,
    @JvmField val pivotY: Float,
    @JvmField val scaleX: Float,
    @JvmField val scaleY: Float,
    @JvmField val translationX: Float,
    @JvmField val translationY: Float,
    @JvmField val clipPathData: PathNodes,
    capacity: Int,
) {
    @JvmField
    val children: MutableList<Any> = ArrayList(capacity)
}
