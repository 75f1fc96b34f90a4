package e1

/**
 * Own-tree name for androidx.core's Insets: a left, b top, c right, d bottom, in pixels.
 */
class g_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: Int,
)
