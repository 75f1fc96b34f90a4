package app.sequence

/**
 * Ranges of packed entries, six ints to an entry, and an index of which entry positions hold a value.
 */
class IndexLookupTable(
    @JvmField val ranges: List<IntArray>,
    private val entries: Map<Int, Int>,
) {
    /** The value stored for the entry at [index], or -1 when there is none. */
    fun lookup(index: Int): Int = entries[index] ?: -1
}
