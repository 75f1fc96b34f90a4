package graphics

/** A colour packed in a Long. */
object ColorValue {
    /** Packed colours are equal when their bits are. */
    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = first == second
}
