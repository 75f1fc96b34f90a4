/*
 * A growable array list of nullable values that keeps a backing array and a separate count, so
 * slots at index size and above are spare capacity. Every insert first calls ensureCapacity, then
 * shifts the tail right with an in-place copyInto before writing into the gap. Removals shift the
 * tail left and then null the freed slots so they hold no stale references. asList builds one
 * ArrayListView wrapper on first call and caches it in asListView, so later calls return the same
 * view.
 */
package R

import java.util.RandomAccess

class GrowableArrayList(
    @JvmField var elements: Array<Any?>
) : RandomAccess {

    @JvmField
    var asListView: ArrayListView? = null

    @JvmField
    var size = 0

    fun insertAt(index: Int, element: Any?) {
        // Capacity must be grown before the shift, because the shift writes one slot past the
        // current last element.
        ensureCapacity(size + 1)

        val arr = elements

        // An insert at index == size is an append, so nothing needs to move.
        if (index != size) {
            @Suppress("SYNTHETIC_COLLISION")
            arr.copyInto(
                arr, destinationOffset = index + 1,
                startIndex = index, endIndex = size
            )
        }

        arr.set(index, element)
        size++
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun add(element: Any?) {
        ensureCapacity(size + 1)
        elements[size] = element
        size++
    }

    fun insertList(index: Int, list: GrowableArrayList) {
        // An empty source list returns before any capacity change or shift.
        if (list.size == 0) return

        ensureCapacity(size + list.size)

        val arr = elements

        if (index != size) {
            @Suppress("SYNTHETIC_COLLISION")
            arr.copyInto(
                arr, destinationOffset = index + list.size,
                startIndex = index, endIndex = size
            )
        }

        // Only the first list.size slots of the source are copied, since its later slots are spare
        // capacity.
        @Suppress("SYNTHETIC_COLLISION")
        list.elements.copyInto(
            arr, destinationOffset = index,
            startIndex = 0, endIndex = list.size
        )
        size = size + list.size
    }

    fun insertCollection(index: Int, collection: Collection<Any?>): Boolean {
        // Returns false for an empty collection, so true means the list changed.
        if (collection.isEmpty()) return false
        ensureCapacity(size + collection.size)

        val arr = elements

        if (index != size) {
            @Suppress("SYNTHETIC_COLLISION")
            arr.copyInto(
                arr, destinationOffset = index + collection.size,
                startIndex = index, endIndex = size
            )
        }

        // cnt places the elements one after another from index, in the collection's iteration
        // order.
        var cnt = 0
        for (element in collection) {
            arr[index + cnt++] = element
        }
        size += collection.size
        return true
    }

    inline fun asList(): MutableList<Any> = asListView ?: ArrayListView(this).also {
        asListView = it
    }

    inline fun clear() {
        // Only the occupied slots are nulled; the array keeps its capacity.
        for (i in size - 1 downTo 0) {
            elements[i] = null
        }
        size = 0
    }

    fun contains(value: Any?): Boolean {
        for (i in 0..<size) if (elements[i] == value) return true
        return false
    }

    fun ensureCapacity(minCapacity: Int) {
        val oldCapacity = elements.size
        if (oldCapacity < minCapacity) {
            // Capacity doubles unless more is needed: capacity 4 with a need of 5 becomes 8, but a
            // need of 10 becomes 10. With capacity 0, doubling gives 0, so minCapacity wins.
            val newCapacity = maxOf(minCapacity, oldCapacity * 2)
            elements = elements.copyOf(newCapacity)
        }
    }

    inline fun isNotEmpty(): Boolean = size != 0

    fun remove(value: Any?): Boolean {
        // -1 means no match; only the first element equal by == is removed.
        var indexToRemove = -1
        for (i in 0..<size) {
            if (value == elements[i]) {
                indexToRemove = i
                break
            }
        }
        return if (indexToRemove >= 0) {
            removeAt(indexToRemove)
            true
        } else {
            false
        }
    }

    fun removeAt(index: Int): Any? {
        val element = elements[index]

        // Removing the last element needs no shift.
        if (index != size - 1) {
            @Suppress("SYNTHETIC_COLLISION")
            elements.copyInto(
                elements, destinationOffset = index,
                startIndex = index + 1, endIndex = size
            )
        }

        // After the shift, the old last slot holds a duplicate, so it is nulled once size drops.
        size--
        elements[size] = null
        return element
    }

    fun removeRange(fromIndex: Int, toIndex: Int) {
        // An empty or inverted range is a no-op.
        if (toIndex <= fromIndex) return
        // When toIndex == size, no elements follow the range, so only the nulling below runs.
        if (toIndex < size) {
            @Suppress("SYNTHETIC_COLLISION")
            elements.copyInto(
                elements,
                destinationOffset = fromIndex,
                startIndex = toIndex,
                endIndex = size,
            )
        }

        // Example: with size 10, fromIndex 2 and toIndex 5, newSize is 7 and slots 7 to 9 are
        // nulled.
        val newSize = size - (toIndex - fromIndex)
        for (i in newSize..<size) {
            elements[i] = null
        }
        size = newSize
    }
}
