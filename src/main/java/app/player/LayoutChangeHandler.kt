/*
 * Runs a piece of view setup once, right after a view's next layout, when measured widths are
 * known. Kind 0 fits a holder's tag strings into the width of its tag container and shows up to
 * three tag labels. Any other kind binds an adapter to a carousel holder.
 */
package app.player

import android.view.View
import android.widget.TextView
import app.classify.feed.CarouselPagerHolder
import app.classify.ui.ClassifyAdapter
import app.episode.ui.UiHelper

class LayoutChangeHandler(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener is removed before any work is done, so a layout triggered by this setup
        // does not run it again.
        view.removeOnLayoutChangeListener(this)
        when (kind) {
            0 -> {
                val owner = target as PlayerPageHolder
                val context = owner.itemView.context
                val tagViews = owner.tagContainerView
                val tags = UiHelper.fitTags(
                    context, extra as ArrayList<String>, tagViews.width, 12f, 4f, 8f, 3
                )
                val tagTextViews = arrayOf<TextView>(owner.tagOneView, owner.tagTwoView, owner.tagThreeView)
                // Slots past the end of the fitted list get empty text and are hidden, as are
                // blank tags. The container itself is hidden when nothing fits.
                tagTextViews.forEachIndexed { index, textView ->
                    val text = tags.getOrNull(index).orEmpty()
                    textView.text = text
                    textView.visibility = if (text.isBlank())
                        View.GONE
                    else
                        View.VISIBLE
                }
                tagViews.visibility = if (tags.isEmpty())
                    View.GONE
                else
                    View.VISIBLE
            }

            else -> {
                (target as CarouselPagerHolder).bindAdapter(extra as ClassifyAdapter)
            }
        }
    }
}
