package app.ui.layout

/** The click predictor of one screen ([screenName]); [handledViews] holds the views already handled. */
class ViewDataPredictor(@JvmField val screenName: String) {
    companion object {
        @JvmField
        val handledViews: MutableSet<Int> = HashSet()
    }
}
