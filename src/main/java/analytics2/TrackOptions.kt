package analytics2

/**
 * A window of zero or less disables that check. A null key falls back to the event name.
 */
data class TrackOptions(
    val dedupWindowMs: Long = 0L,
    val dedupKey: String? = null,
    val throttleWindowMs: Long = 0L,
    val throttleKey: String? = null
)
