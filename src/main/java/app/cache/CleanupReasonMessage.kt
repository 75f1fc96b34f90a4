/*
 * Supplies log text for why a cache cleanup ran or was skipped, as lambdas taken from four fixed
 * instances; the private constructor keeps callers to those four.
 */
package app.cache

private class CleanupReasonMessage private constructor(
    private val id: Int,
) : () -> String {

    /**
     * Id 3 (NEW_SESSION) and any other id without its own branch fall to the else text about a new
     * session.
     */
    override fun invoke() = when (id) {
        SKIPPED_EMPTY_POLICIES.id -> "Cleanup is skipped due to empty eviction policy list"
        CACHE_STARTED.id -> "Cleanup is triggered by cache started event"
        LOW_DISK_SPACE.id -> "Cleanup is triggered by low disk space event"
        else -> "Cleanup is triggered by new session event"
    }

    companion object {

        val SKIPPED_EMPTY_POLICIES = CleanupReasonMessage(0)
        val CACHE_STARTED = CleanupReasonMessage(1)
        val LOW_DISK_SPACE = CleanupReasonMessage(2)
        val NEW_SESSION = CleanupReasonMessage(3)
    }
}
