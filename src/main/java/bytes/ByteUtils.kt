package bytes

/** Byte array constants. */
object ByteUtils {
    @JvmField
    val EMPTY = ByteArray(0)
}
