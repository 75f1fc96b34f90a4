package lib.http

/** Percent-encoding helpers: encode(byte) gives the byte as "%XX" with upper-case hex digits. */
object ByteCodec {
    private val HEX = "0123456789ABCDEF".toCharArray()

    @JvmStatic
    fun encode(value: Byte): String {
        val b = value.toInt() and 0xff
        return charArrayOf('%', HEX[b ushr 4], HEX[b and 0xf]).concatToString()
    }
}
