package fc

/** A merged static helper under a renamed name: b checks that count bytes can be read from size buffered ones. */
object m {
    @JvmStatic
    fun b(size: Long, count: Long) {
        if (count < 0 || count > size) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=0 byteCount=$count")
        }
    }
}
