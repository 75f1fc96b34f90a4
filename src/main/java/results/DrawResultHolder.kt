package results

/** The draw block a cache scope built; [block] is called with a drawstyle.DrawingScope. */
class DrawResultHolder(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var block: Any? = null

    /** Runs the block on [scope]. */
    @Suppress("UNCHECKED_CAST")
    fun draw(scope: drawstyle.DrawingScope) {
        (block as ((Any?) -> Any?)?)?.invoke(scope)
    }
}
