package P0

/** Own-tree name for Compose's DpSize box: a is the packed value (width in the upper 32 bits, height in the lower); b boxes one. */
class g_2(@JvmField val a: Long) {
    val width: Float
        get() = Float.fromBits((a ushr 32).toInt())

    val height: Float
        get() = Float.fromBits(a.toInt())

    companion object {
        @JvmStatic
        fun b(packed: Long): g_2 = g_2(packed)
    }
}
