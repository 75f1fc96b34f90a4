package collections

/** Own-tree name for kotlin.sequences' Iterator.asSequence: fromIterator(it) walks the iterator once. */
object PlayerViewModel {
    @JvmStatic
    fun <T> fromIterator(iterator: Iterator<T>): Sequence<T> = iterator.asSequence()
}
