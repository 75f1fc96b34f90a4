package headerparser

/** Reads the bytes of an image header. */
interface Reader {
    fun getUInt16(): Int

    fun getUInt8(): Short

    fun read(byteCount: Int, buffer: ByteArray?): Int

    fun skip(j2: Long): Long
}
