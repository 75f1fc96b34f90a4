package app.util

/** List helpers of the feed. */
object ListUtils {
    /** A copy of list with item at index (the list unchanged when index is out of range). */
    @JvmStatic
    fun <T> replaceAt(item: T, list: List<T>, index: Int): List<T> {
        if (index !in list.indices) return list
        return list.toMutableList().also { it[index] = item }
    }
}
