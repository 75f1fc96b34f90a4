package ranges

/**
 * Own-tree name for kotlin.ranges' `until`: range(a, b) holds a up to but not including b.
 */
object SelectionMode {
    @JvmStatic
    fun range(from: Int, until: Int): IntRange = from until until
}
