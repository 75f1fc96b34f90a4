/*
 * Maps keys to values with a values array parallel to the base table's slots: the base class finds
 * or claims a slot for a key, and this class reads, writes or clears the value at that same index.
 */
package collection

/** A hash map over a scatter table; [keys] and [values] are its slots, [metadata] their state bytes. */
class MutableScatterMap<K, V>(initialCapacity: Int = DefaultScatterCapacity) : ScatterTable(initialCapacity) {
    @JvmField
    var values: Array<Any?> = arrayOfNulls(capacity)

    val keys: Array<Any?>
        get() = slots

    override fun initializeStorage(initialCapacity: Int) {
        super.initializeStorage(initialCapacity)
        values = arrayOfNulls(capacity)
    }

    /**
     * Called before storage is replaced, so the old values array survives for move to read.
     */
    override fun beginResize(): Array<Any?>? = values

    override fun move(previousValues: Array<Any?>?, from: Int, to: Int) {
        values[to] = previousValues!![from]
    }

    @Suppress("UNCHECKED_CAST")
    operator fun get(key: K): V? {
        val index = findIndex(key)
        return if (index >= 0) values[index] as V? else null
    }

    operator fun set(key: K, value: V) {
        val index = findInsertIndex(key)
        // A negative result marks a newly claimed slot, for example -5 inverts to slot 4.
        val slot = if (index < 0) index.inv() else index
        slots[slot] = key
        values[slot] = value
    }

    fun remove(key: K): V? {
        val index = findIndex(key)
        return if (index >= 0) removeValueAt(index) else null
    }

    @Suppress("UNCHECKED_CAST")
    fun removeValueAt(index: Int): V? {
        val old = values[index]
        values[index] = null
        clearSlot(index)
        return old as V?
    }
}
