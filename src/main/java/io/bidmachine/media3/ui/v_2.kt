package io.bidmachine.media3.ui

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.classify.callback.RecyclerRefresher
import app.classify.callback.VideoCardHolder
import app.classify.ui.ClassifyTabFragment
import app.classify.ui.ScrollRestore
import app.classify.ui.ViewIds

/**
 * Posted tasks, chosen by kind (an own merged Runnable under a library package name):
 * 14 a discover tab's rows were committed: restore its scroll and re-pick the playing preview;
 * 15 a style-10 preview ran its time: pause it;
 * 16 the style-10 coordinator refreshes: only the first preview that is at least half visible plays;
 * 20-22 a GAM banner of the dynamic waterfall loaded: its loader hears of it.
 */
class v_2(private val owner: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            14 -> {
                val fragment = owner as ClassifyTabFragment
                val recycler = fragment.view?.findViewById<RecyclerView>(ViewIds.recyclerView) ?: return
                recycler.post(ScrollRestore(fragment, recycler, 0))
                fragment.playbackCoordinator?.scheduleRefresh()
            }
            15 -> (owner as VideoCardHolder).updatePlayback(false)
            20, 21, 22 -> (owner as app.ads.gam_dynamic.GamBannerAdListener).let { it.listener.onAdLoaded(it.ad) }
            16 -> {
                val coordinator = owner as RecyclerRefresher
                var chosen = false
                for (listener in coordinator.listeners.toList()) {
                    val holder = listener as? VideoCardHolder ?: continue
                    val view = holder.root
                    val rect = Rect()
                    val visible = view.isShown && view.getGlobalVisibleRect(rect) &&
                        rect.height() * 2 >= view.height
                    val play = visible && !chosen
                    if (play) chosen = true
                    holder.updatePlayback(play)
                }
            }
        }
    }
}
