package layoutnodes

/**
 * The measure and layout state of a layout node: [layoutState] 5 is idle (no measure or layout
 * running), and the pending flags mark a measure or layout requested and not yet run.
 */
class LayoutDelegate {
    @JvmField
    var layoutState: Int = IDLE

    @JvmField
    var measurePending: Boolean = false

    @JvmField
    var layoutPending: Boolean = false

    companion object {
        const val IDLE = 5
    }
}
