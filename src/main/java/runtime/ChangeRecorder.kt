package runtime

/** Records the state objects written while it observes, in write order, each once. */
class ChangeRecorder {
    @JvmField
    val changes = LinkedHashSet<Any?>()

    fun recordChange(value: Any?) {
        changes.add(value)
    }
}
