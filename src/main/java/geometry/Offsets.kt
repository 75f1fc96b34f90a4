package geometry

/** Packed offsets in common use. */
object Offsets {
    /** The origin, (0, 0). */
    const val ZERO: Long = 0L
}
