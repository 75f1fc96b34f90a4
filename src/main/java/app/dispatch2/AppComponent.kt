package app.dispatch2

/**
 * Own-tree name for a merged set of static helpers; checkState is Hilt's Preconditions.checkState.
 */
object AppComponent {
    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: String) {
        if (!expression) throw IllegalStateException(errorMessage)
    }
}
