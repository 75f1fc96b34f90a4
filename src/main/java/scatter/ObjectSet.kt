package scatter

/**
 * A hash set that keeps one control byte per slot in [metadata], eight to a Long: a byte below
 * 0x80 marks a full slot (its low 7 bits are part of the element's hash), 0x80 an empty one.
 * [elements] holds the element of each full slot; capacity is always 2^n - 1.
 */
class ObjectSet(initialCapacity: Int = 7) {
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(0)

    @JvmField
    var metadata: LongArray = LongArray(0)

    var size: Int = 0
        private set

    private var capacity = 0

    init {
        allocate(normalize(initialCapacity))
    }

    private fun normalize(n: Int): Int {
        var c = 7
        while (c < n) c = c * 2 + 1
        return c
    }

    private fun allocate(newCapacity: Int) {
        capacity = newCapacity
        elements = arrayOfNulls(newCapacity)
        metadata = LongArray((newCapacity + 1) / 8 + 1) { EMPTY_GROUP }
    }

    private fun control(slot: Int): Int = ((metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xffL).toInt()

    private fun setControl(slot: Int, value: Int) {
        val group = slot shr 3
        val shift = (slot and 7) shl 3
        metadata[group] = (metadata[group] and (0xffL shl shift).inv()) or (value.toLong() shl shift)
    }

    private fun hashOf(element: Any?): Int {
        val h = element.hashCode() * -862048943
        return h xor (h shl 16)
    }

    private fun findSlot(element: Any?): Int {
        var slot = (hashOf(element) ushr 7) % capacity
        while (true) {
            if (control(slot) == EMPTY) return -1 - slot
            if (elements[slot] == element) return slot
            slot = (slot + 1) % capacity
        }
    }

    operator fun contains(element: Any?): Boolean = findSlot(element) >= 0

    /** Adds [element]; false when it was in the set already. */
    fun add(element: Any?): Boolean {
        if (findSlot(element) >= 0) return false
        if ((size + 1) * 8 > capacity * 7) {
            val old = elements
            val oldCount = capacity
            val wasFull = BooleanArray(oldCount) { control(it) != EMPTY }
            allocate(capacity * 2 + 1)
            size = 0
            for (i in 0 until oldCount) if (wasFull[i]) insert(old[i])
        }
        insert(element)
        return true
    }

    private fun insert(element: Any?) {
        val slot = -1 - findSlot(element)
        elements[slot] = element
        setControl(slot, hashOf(element) and 0x7f)
        size++
    }

    fun isEmpty(): Boolean = size == 0

    fun clear() {
        size = 0
        metadata.fill(EMPTY_GROUP)
        elements.fill(null)
    }

    /** Runs [block] on every element. */
    inline fun forEach(block: (Any?) -> Unit) {
        val count = elements.size
        for (slot in 0 until count) {
            val byte = (metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xffL
            if (byte < 0x80L) block(elements[slot])
        }
    }

    companion object {
        const val EMPTY = 0x80
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
    }
}

/** A map from objects to ints (how often or in which token a value was read). */
class ObjectIntMap {
    private val map = LinkedHashMap<Any?, Int>()

    val size: Int
        get() = map.size

    operator fun get(key: Any?): Int = map[key] ?: -1

    operator fun set(key: Any?, value: Int) {
        map[key] = value
    }

    fun remove(key: Any?) {
        map.remove(key)
    }

    fun keys(): Set<Any?> = map.keys
}
