package vector

/** A finished group of a vector: transform (rotation and scale about the pivot, then translation), clip and children (compose-ui's VectorGroup). */
class VectorGroup(
    @JvmField val name: String,
    @JvmField val rotate: Float,
    @JvmField val pivotX: Float,
    @JvmField val pivotY: Float,
    @JvmField val scaleX: Float,
    @JvmField val scaleY: Float,
    @JvmField val translationX: Float,
    @JvmField val translationY: Float,
    @JvmField val clipPathData: PathNodes,
    @JvmField val children: List<Any>,
)
