package app.classify.feed

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import app.classify.ui.ViewIds

/**
 * View holder for the refresh icon and its animator.
 */
class RefreshIconHolder(val root: View) {
    val refreshIcon: ImageView = root.findViewById(ViewIds.refreshIconView)
    /**
     * Null until an animator is assigned. The holder only stores it.
     */
    var spinAnimator: ObjectAnimator? = null
}
