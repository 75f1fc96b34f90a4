package app.exposure

import android.view.View
import app.classify.feed.ExposureTracker
import app.classify.feed.ScrollChangeListener
import app.classify.ui.ViewIds
import app.drama.util.d_2

/**
 * Cover exposure of the discover lists: a cover is reported (DramaCoverExpose) once at least half
 * of it has stayed visible for 500 ms, checked on binding, on scrolling and on list refreshes.
 * The tracker lives on the host view's tag, so a rebound view drops its previous one.
 */
object ContentExposureUtil {

    @JvmStatic
    fun bindExposure(
        hostView: View,
        exposeView: View,
        vid: Int,
        eid: Int,
        extras: Map<String, Any?>,
        dedupKey: String,
    ) {
        (hostView.getTag(ViewIds.classify_drama_cover_expose_tracker) as? ExposureTracker)?.let(::release)
        val tracker = ExposureTracker(hostView, exposeView, vid, eid, extras, dedupKey)
        // d_2's default kind is the visibility check; its argument counts the attempts.
        val check = d_2(tracker, CHECK_KIND)
        tracker.tryTrack = { attempt -> check.invoke(attempt) }
        val listener = ScrollChangeListener(tracker, 0)
        tracker.scrollListener = listener
        hostView.viewTreeObserver.addOnScrollChangedListener(listener)
        hostView.setTag(ViewIds.classify_drama_cover_expose_tracker, tracker)
        tracker.scheduleCheck(0, 0L)
    }

    /** Re-checks a list child's cover, e.g. after the list was laid out again. */
    @JvmStatic
    fun refreshChild(child: View) {
        val tracker = child.getTag(ViewIds.classify_drama_cover_expose_tracker) as? ExposureTracker ?: return
        if (!tracker.finished && !tracker.exposed && child.isAttachedToWindow) tracker.tryTrack(1)
    }

    /** The page session a cover was bound in, part of its dedup key. */
    @JvmStatic
    fun buildSessionTag(sessionId: Long, sessionSeq: Long): String = "$sessionId-$sessionSeq"

    /** "first-second", e.g. a category and position pair in a dedup key. */
    @JvmStatic
    fun buildRangeTag(first: Any?, second: Any?): String = "$first-$second"

    private fun release(tracker: ExposureTracker) {
        tracker.finished = true
        tracker.scrollListener?.let { listener ->
            val observer = tracker.hostView.viewTreeObserver
            if (observer.isAlive) observer.removeOnScrollChangedListener(listener)
        }
        tracker.scrollListener = null
        tracker.pendingCheck?.let { tracker.hostView.removeCallbacks(it) }
        tracker.pendingCheck = null
    }

    private const val CHECK_KIND = 100
}
