package errors

/** Throwable helpers. */
object Throwables {
    /** Attaches [suppressed] to [error] unless both are the same throwable. */
    @JvmStatic
    fun addSuppressed(error: Throwable, suppressed: Throwable) {
        if (error !== suppressed) error.addSuppressed(suppressed)
    }
}
