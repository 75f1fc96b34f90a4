package cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.classify.ui.ViewIds

/**
 * One of the three small cards beside the video card: the card itself, its cover, title and label.
 */
class SubCardHolder(root: View) {
    @JvmField val container: View = root
    @JvmField val cover: ImageView = root.findViewById(ViewIds.cardCoverView)
    @JvmField val title: TextView = root.findViewById(ViewIds.cardTitleView)
    @JvmField val label: TextView = root.findViewById(ViewIds.cardSubtitleView)
}
