package app.classify.feed

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Views of the loading and error state layout.
 */
class LoadingErrorViews(
    val root: FrameLayout,
    val progress: ProgressBar,
    val errorPanel: LinearLayout,
    val errorText: TextView,
    val retryButton: TextView
)
