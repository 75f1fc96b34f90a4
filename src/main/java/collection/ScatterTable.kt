package collection

// Open-addressing hash tables after androidx.collection's ScatterMap/ScatterSet: one metadata byte
// per slot (0x80 empty, 0xFE deleted, 0xFF sentinel, 0..127 the low 7 bits of a full slot's hash),
// packed eight to a Long and probed eight slots at a time.

internal const val Empty = 0x80L
internal const val Deleted = 0xFEL
internal const val Sentinel = 0xFFL
internal const val AllEmpty = -0x7f7f7f7f7f7f7f80L
internal const val BitmaskLsb = 0x0101010101010101L
internal const val BitmaskMsb = -0x7f7f7f7f7f7f7f80L
internal const val GroupWidth = 8
internal const val ClonedMetadataCount = GroupWidth - 1
internal const val DefaultScatterCapacity = 6

/** Metadata of a table with no slots: the sentinel followed by empty bytes. */
internal val EmptyGroup = longArrayOf(-0x7f7f7f7f7f7f7f01L, -1L)

internal fun scatterHash(k: Any?): Int {
    val hash = (k?.hashCode() ?: 0) * -862048943
    return hash xor (hash shl 16)
}

internal fun h1(hash: Int) = hash ushr 7

internal fun h2(hash: Int) = hash and 0x7F

internal fun normalizeCapacity(n: Int) = if (n > 0) -1 ushr Integer.numberOfLeadingZeros(n) else 0

internal fun loadedCapacity(capacity: Int) = if (capacity == 7) 6 else capacity - capacity / 8

internal fun unloadedCapacity(capacity: Int) = if (capacity == 7) 8 else capacity + (capacity - 1) / 7

internal fun nextCapacity(capacity: Int) = if (capacity == 0) DefaultScatterCapacity else capacity * 2 + 1

internal fun readRawMetadata(data: LongArray, offset: Int): Long =
    (data[offset shr 3] shr ((offset and 0x7) shl 3)) and 0xFF

internal fun writeRawMetadata(data: LongArray, offset: Int, value: Long) {
    val i = offset shr 3
    val b = (offset and 0x7) shl 3
    data[i] = (data[i] and (0xFFL shl b).inv()) or (value shl b)
}

internal fun isFull(metadata: LongArray, index: Int) = readRawMetadata(metadata, index) < 0x80L

internal fun group(metadata: LongArray, index: Int): Long {
    val i = index shr 3
    val b = (index and 0x7) shl 3
    return ((metadata[i + 1] shl (64 - b)) and (-(b.toLong()) shr 63)) or (metadata[i] ushr b)
}

internal fun Long.match(h2: Int): Long {
    val x = this xor (h2 * BitmaskLsb)
    return (x - BitmaskLsb) and x.inv() and BitmaskMsb
}

internal fun Long.maskEmpty() = this and (this.inv() shl 6) and BitmaskMsb

internal fun Long.maskEmptyOrDeleted() = this and (this.inv() shl 7) and BitmaskMsb

internal fun Long.lowestBitSet() = java.lang.Long.numberOfTrailingZeros(this) shr 3

internal fun Long.next() = this and (this - 1)

/** The slot storage shared by the map and the set; [slots] holds the keys or elements. */
abstract class ScatterTable(initialCapacity: Int) {
    @JvmField
    var metadata: LongArray = EmptyGroup

    @JvmField
    var slots: Array<Any?> = arrayOfNulls(0)

    var capacity = 0
        private set

    var size = 0
        protected set

    private var growthLimit = 0

    init {
        require(initialCapacity >= 0) { "Capacity must be a positive value." }
        initializeStorage(unloadedCapacity(initialCapacity))
    }

    fun isEmpty() = size == 0

    fun isNotEmpty() = size != 0

    protected open fun initializeStorage(initialCapacity: Int) {
        val newCapacity = if (initialCapacity > 0) maxOf(7, normalizeCapacity(initialCapacity)) else 0
        capacity = newCapacity
        metadata = if (newCapacity == 0) {
            EmptyGroup
        } else {
            val words = ((newCapacity + 1 + ClonedMetadataCount) + 7 and 0x7.inv()) shr 3
            LongArray(words).apply { fill(AllEmpty) }
        }
        writeRawMetadata(metadata, newCapacity, Sentinel)
        growthLimit = loadedCapacity(newCapacity) - size
        slots = arrayOfNulls(newCapacity)
    }

    protected fun writeMetadata(index: Int, value: Long) {
        writeRawMetadata(metadata, index, value)
        val c = capacity
        val cloneIndex = ((index - ClonedMetadataCount) and c) + (ClonedMetadataCount and c)
        writeRawMetadata(metadata, cloneIndex, value)
    }

    /** The slot holding [key], or -1. */
    fun findIndex(key: Any?): Int {
        val hash = scatterHash(key)
        val hash2 = h2(hash)
        val probeMask = capacity
        var probeOffset = h1(hash) and probeMask
        var probeIndex = 0
        while (true) {
            val g = group(metadata, probeOffset)
            var m = g.match(hash2)
            while (m != 0L) {
                val index = (probeOffset + m.lowestBitSet()) and probeMask
                if (slots[index] == key) return index
                m = m.next()
            }
            if (g.maskEmpty() != 0L) return -1
            probeIndex += GroupWidth
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    private fun findFirstAvailableSlot(hash1: Int): Int {
        val probeMask = capacity
        var probeOffset = hash1 and probeMask
        var probeIndex = 0
        while (true) {
            val m = group(metadata, probeOffset).maskEmptyOrDeleted()
            if (m != 0L) return (probeOffset + m.lowestBitSet()) and probeMask
            probeIndex += GroupWidth
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    /**
     * The slot of [key] when present; otherwise the inverse of a newly claimed slot whose metadata is
     * already written and counted, for the caller to fill.
     */
    fun findInsertIndex(key: Any?): Int {
        val found = findIndex(key)
        if (found >= 0) return found
        val hash = scatterHash(key)
        var index = findFirstAvailableSlot(h1(hash))
        if (growthLimit == 0 && readRawMetadata(metadata, index) != Deleted) {
            resizeStorage(nextCapacity(capacity))
            index = findFirstAvailableSlot(h1(hash))
        }
        size += 1
        if (readRawMetadata(metadata, index) == Empty) growthLimit -= 1
        writeMetadata(index, h2(hash).toLong())
        return index.inv()
    }

    /** Frees a slot, leaving a deleted marker so later probes keep going. */
    protected fun clearSlot(index: Int) {
        size -= 1
        writeMetadata(index, Deleted)
        slots[index] = null
    }

    /** Moves every full slot into storage of [newCapacity]; [move] copies the slot's other data. */
    private fun resizeStorage(newCapacity: Int) {
        val previousMetadata = metadata
        val previousSlots = slots
        val previousCapacity = capacity
        val previousSize = size
        size = 0
        val previousValues = beginResize()
        initializeStorage(newCapacity)
        size = previousSize
        growthLimit = loadedCapacity(capacity) - size
        for (i in 0 until previousCapacity) {
            if (isFull(previousMetadata, i)) {
                val key = previousSlots[i]
                val hash = scatterHash(key)
                val index = findFirstAvailableSlot(h1(hash))
                writeMetadata(index, h2(hash).toLong())
                slots[index] = key
                move(previousValues, i, index)
            }
        }
    }

    /** Hands the old per-slot values to [move] before storage is replaced. */
    protected open fun beginResize(): Array<Any?>? = null

    protected open fun move(previousValues: Array<Any?>?, from: Int, to: Int) {}
}
