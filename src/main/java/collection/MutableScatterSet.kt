package collection

/** A hash set over a scatter table; [elements] are its slots, [metadata] their state bytes. */
class MutableScatterSet<E>(initialCapacity: Int = DefaultScatterCapacity) : ScatterTable(initialCapacity) {
    val elements: Array<Any?>
        get() = slots

    /** True when [element] was not in the set before. */
    fun add(element: E): Boolean {
        val index = findInsertIndex(element)
        if (index >= 0) return false
        slots[index.inv()] = element
        return true
    }

    operator fun contains(element: E) = findIndex(element) >= 0

    fun remove(element: E): Boolean {
        val index = findIndex(element)
        if (index < 0) return false
        removeElementAt(index)
        return true
    }

    fun removeElementAt(index: Int) {
        clearSlot(index)
    }
}
