package analytics2

/**
 * A window of zero or less disables that check. A null key falls back to the event name.
 */
data class TrackOptions(
    val dedupWindowMs: Long = 0L,
    val dedupKey: String? = null,
    val throttleWindowMs: Long = 0L,
    val throttleKey: String? = null
) {
    /**
     * The form callers build: [schemaVersion] marks the fields left at their default (bit 1 the
     * dedup key, bit 3 the throttle key), [timeout] and [timeoutProcess] are the dedup and
     * throttle windows, and [eventId] is the key that is not defaulted.
     */
    constructor(schemaVersion: Int, timeout: Long, timeoutProcess: Long, eventId: String?) : this(
        timeout,
        if (schemaVersion and 2 == 0) eventId else null,
        timeoutProcess,
        if (schemaVersion and 8 == 0) eventId else null
    )
}
