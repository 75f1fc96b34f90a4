package collections

/** Own-tree name for kotlin.sequences' Sequence.toList: collect(seq) gathers the elements in order. */
object AdCallbackBase {
    @JvmStatic
    fun <T> collect(sequence: Sequence<T>): List<T> = sequence.toList()
}
