package lib.cache

/** A journaled disk cache's state as its journal writer sees it: hasJournalErrors is set once a journal write failed, after which the journal is rebuilt. */
class JournalCache {
    @JvmField
    var hasJournalErrors = false
}
