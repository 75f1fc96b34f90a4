package app.ignite.errors

/** Categories the Ignite client reports its errors under. */
enum class ErrorCategory {
    ONE_DT_GENERAL_ERROR,
}
