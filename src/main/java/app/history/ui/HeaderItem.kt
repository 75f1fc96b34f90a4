/*
 * A list entry that carries only the text of a section header.
 */
package app.history.ui

data class HeaderItem(val label: String) : OrderListItem() {
    override fun toString() = "Header(label=$label)"
}
