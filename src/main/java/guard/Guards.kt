package guard

/** Failure helper: fail reports a value that should not have been there. */
object Guards {
    @JvmStatic
    fun fail(value: Any?): Nothing = throw IllegalArgumentException("Unexpected element: $value")
}
