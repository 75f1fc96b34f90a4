package app.history

/** A watch-history entry as the list compares them: the same id and key mean the same entry. */
class HistoryItem(val id: Long, val key: String)
