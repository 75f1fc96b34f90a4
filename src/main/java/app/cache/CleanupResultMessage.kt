/*
 * Builds the log line with a cleanup's removed-file count, read from a shared mutable IntRef only
 * when invoked, so it shows the count at logging time.
 */
package app.cache

import kotlin.jvm.internal.Ref

private class CleanupResultMessage(
    private val removedCount: Ref.IntRef,
    private val mode: Int,
) : () -> String {

    /**
     * Any mode other than CLEANUP_IS_FINISHED, such as CLEANUP_IS_COMPLETED, gets the completed
     * text.
     */
    override fun invoke() = when (mode) {
        CLEANUP_IS_FINISHED -> "Cleanup is finished, total removed count: ${removedCount.element}"
        else -> "Cleanup unused files completed, removed count: ${removedCount.element}"
    }

    companion object {

        const val CLEANUP_IS_FINISHED = 0
        const val CLEANUP_IS_COMPLETED = 1
    }
}
