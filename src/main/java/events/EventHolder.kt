package events

/** Holds the events of one pass, in order; capacity is the expected count. */
class EventHolder(capacity: Int) {
    @JvmField
    val events = ArrayList<Any?>(capacity)
}
