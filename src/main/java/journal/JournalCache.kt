package journal

import java.io.File

/** A disk cache whose entries are listed in a [journalFile]; [hasJournalErrors] marks a bad write to it. */
class JournalCache(@JvmField val journalFile: File) {
    @JvmField
    var hasJournalErrors: Boolean = false

    /** The journal is rebuilt when a write to it failed. */
    fun journalRebuildRequired(): Boolean = hasJournalErrors
}
