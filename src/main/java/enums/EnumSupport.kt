package enums

/** Enums kept as int constants: [values] gives the constants 1 to count in order. */
object EnumSupport {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
