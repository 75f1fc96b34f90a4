package app.ignite.errors

/** Error codes of the Ignite client. */
enum class ErrorCode {
    IGNITE_SERVICE_UNAVAILABLE,
}
