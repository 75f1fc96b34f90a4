package app.dispatch4

/** A length in density-independent pixels, held as a Float. */
object DpValue {
    /** Two dp values are equal when their floats compare equal (so NaN equals NaN, as a boxed Float does). */
    @JvmStatic
    fun areEqual(first: Float, second: Float): Boolean = first.compareTo(second) == 0
}
