/*
 * Runs one of several UI or playback actions chosen by kind, with target, payload and extra cast
 * to the types that branch needs. Kind 0 forwards a video input format change, 1 performs one
 * banner auto-scroll step, 2 re-lays out a carousel and refreshes its items, 3 applies a cover
 * width, and any other kind hands strings, a context and a latch to d0_2.z. A mismatched argument
 * for the chosen kind throws ClassCastException when run.
 */
package app.ads2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.classify.feed.BlockRunnable
import app.classify.feed.CarouselPagerHolder
import app.classify.ui.BannerHolder
import app.classify.ui.ClassifyAdapter
import app.classify.ui.ClassifyAdapter2
import com.taurusx.tax.g.d0_2
import java.util.concurrent.CountDownLatch

class ViewUpdateTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = target as E3.c_2
                T1.v_2.a
                val owner = dispatcher.Y as Z1.A_2
                Z1.D_2.d1
                val playbackSession = owner.X
                (playbackSession.t0 as app.dispatch4.A_2).onVideoInputFormatChanged(
                    (payload as androidx.media3.common.b_2),
                    extra as Z1.h_2
                )
            }
            1 -> {
                val bannerHolder = target as BannerHolder
                // A detached pager stops the cycle: auto-scroll is disabled and any pending task
                // is removed and cleared before returning.
                if (!bannerHolder.pager.isAttachedToWindow) {
                    bannerHolder.autoScrollEnabled = false
                    bannerHolder.autoScrollTask?.let { bannerHolder.pager.removeCallbacks(it) }
                    bannerHolder.autoScrollTask = null
                    return
                }
                val activity = ClassifyAdapter2.findActivity((payload as ClassifyAdapter2), bannerHolder.itemView.context)
                // The same stop applies when the activity is found and destroyed; a null activity
                // does not stop it, since null == true is false.
                if (activity?.isDestroyed == true) {
                    bannerHolder.autoScrollEnabled = false
                    bannerHolder.autoScrollTask?.let { bannerHolder.pager.removeCallbacks(it) }
                    bannerHolder.autoScrollTask = null
                    return
                }

                // Only on page 0, with auto-scroll enabled and nothing pending, does this step
                // move the pager; otherwise it just calls scheduleAutoScroll.
                if (bannerHolder.autoScrollEnabled &&
                    bannerHolder.currentPage == 0 &&
                    !bannerHolder.autoScrollPending
                ) {
                    val itemCount = (extra as ClassifyAdapter).itemCount
                    // With 0 or 1 item there is nowhere to move, so nothing scrolls and nothing is
                    // scheduled.
                    if (itemCount <= 1) {
                        return
                    }
                    // Example: at currentItem 0 with 3 items the pager animates to item 1 and
                    // returns without scheduling.
                    bannerHolder.pager.setCurrentItem((bannerHolder.pager.currentItem) + 1, true)
                    return
                }

                bannerHolder.scheduleAutoScroll()
            }
            2 -> {
                val container = target as FrameLayout
                (container.parent as? View)?.requestLayout()
                container.requestLayout()

                val holder = payload as CarouselPagerHolder
                holder.root.requestLayout()
                holder.pager.requestLayout()
                val adapter = extra as ClassifyAdapter
                // Example: 4 items refreshes positions 0 to 3; an empty adapter skips the call.
                if (adapter.itemCount > 0) {
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }

                // Posting queues BlockRunnable for a later turn of the pager's message loop
                // instead of running it now.
                holder.pager.post(BlockRunnable(holder, 0))
            }
            3 -> {
                ClassifyAdapter.applyCoverWidth((target as ClassifyAdapter), payload as RecyclerView, (extra as View))
            }
            else -> {
                val context = payload as Context
                val latch = extra as CountDownLatch
                d0_2.z(target as Array<String>, context, latch)
            }
        }
    }
}
