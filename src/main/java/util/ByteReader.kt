package util

/**
 * Own-tree name for media3's ParsableByteArray: a byte array read big-endian from a moving
 * position.
 */
class ByteReader(size: Int) {
    @JvmField
    var data: ByteArray = ByteArray(size)

    @JvmField
    var position: Int = 0

    fun setPosition(position: Int) {
        this.position = position
    }

    fun skipBytes(count: Int) {
        position += count
    }

    fun readUnsignedInt24(): Int {
        val value = (data[position].toInt() and 0xFF shl 16) or
            (data[position + 1].toInt() and 0xFF shl 8) or
            (data[position + 2].toInt() and 0xFF)
        position += 3
        return value
    }

    /** Four bytes of which only the low 7 bits count (ID3 sizes). */
    fun readSynchSafeInt(): Int {
        val b1 = data[position].toInt() and 0x7F
        val b2 = data[position + 1].toInt() and 0x7F
        val b3 = data[position + 2].toInt() and 0x7F
        val b4 = data[position + 3].toInt() and 0x7F
        position += 4
        return (b1 shl 21) or (b2 shl 14) or (b3 shl 7) or b4
    }
}
