/*
 * Builds a log line about one cache file only when invoked: either its removal or a usage-tracking
 * note, chosen by mode.
 */
package app.cache

import java.io.File

private class FileUsageMessage(
    private val file: File,
    private val mode: Int,
) : () -> String {

    /**
     * Modes other than REMOVE_USED_FILE fall to the tracking text.
     */
    override fun invoke() = when (mode) {
        REMOVE_USED_FILE -> "Remove from cache: ${file.name}"
        else -> "Track usage for ${file.name}"
    }

    companion object {

        const val REMOVE_USED_FILE = 0
        const val TRACK_USAGE = 1
    }
}
