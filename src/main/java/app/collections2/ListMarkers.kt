package app.collections2

/**
 * Marker objects stored in a [LinkedListNode]'s links: [CLOSED] as next means the list is closed
 * after this node.
 */
object ListMarkers {
    @JvmField
    val CLOSED: Any = Symbol("CLOSED")

    private class Symbol(private val name: String) {
        override fun toString(): String = "<$name>"
    }
}
