package vector

/**
 * Builds a vector (compose-ui's ImageVector.Builder): nodes is the stack of open groups, the
 * root at the bottom; build() closes the open groups and gives the VectorImage, after which the
 * builder may not be used again.
 */
class VectorBuilder(
    private val name: String,
    private val defaultWidth: Float,
    private val defaultHeight: Float,
    private val viewportWidth: Float,
    private val viewportHeight: Float,
    private val tintColor: Long,
    private val tintBlendMode: Int,
    private val autoMirror: Boolean,
) {
    @JvmField
    val nodes: ArrayList<Any> = arrayListOf(GroupParams("", 0f, 0f, 0f, 1f, 1f, 0f, 0f, PathNodes.EMPTY, 512))

    private var consumed = false

    fun ensureNotConsumed() {
        check(!consumed) { "ImageVector.Builder is single use, create a new instance to create a new ImageVector" }
    }

    fun build(): VectorImage {
        ensureNotConsumed()
        while (nodes.size > 1) {
            val group = nodes.removeAt(nodes.size - 1) as GroupParams
            (nodes[nodes.size - 1] as GroupParams).children.add(group.toGroup())
        }
        val root = (nodes[0] as GroupParams).toGroup()
        consumed = true
        return VectorImage(
            name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, root, tintColor, tintBlendMode, autoMirror
        )
    }

    private fun GroupParams.toGroup() = VectorGroup(
        name, rotate, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData, children
    )
}
