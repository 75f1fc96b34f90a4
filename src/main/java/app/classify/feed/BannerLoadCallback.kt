package app.classify.feed

import android.view.View
import app.video.VideoClickListener
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem

/**
 * A card click of a recommend block: opens the drama with the card's exposure extras (its
 * location among them). kind tells the card types apart (0 rank card).
 */
class BannerLoadCallback(
    private val onVideoClick: VideoClickListener,
    private val item: ClassifyVideoItem,
    private val extras: Map<String, Any?>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        onVideoClick.invoke(item, extras["location"], extras)
    }
}
