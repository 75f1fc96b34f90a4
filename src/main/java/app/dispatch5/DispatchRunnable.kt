/*
 * Runs one of several unrelated background, timer and UI jobs; the integer kind picks the branch,
 * and target is cast to the type that branch expects. Branches 5 and 7 re-post this same instance
 * (on the next animation frame, or after 250 ms) and so become polling loops that stop when their
 * exit checks fail. Branch 8 drains a task runner and, if a task throws, hands itself to the
 * executor so the drain continues on another thread. Branches 1 and 2 share the upload timer,
 * which is message 123 on the receiver state's handler, rescheduled 900000 ms (15 minutes) ahead.
 */
package app.dispatch5

import android.content.Context
import android.content.Intent
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ads.broadcast.ActionReceiver
import app.ads.broadcast.ReceiverState
import app.common.util.CommonUtils
import taskrunner.TaskRunner
import app.dispatch2.BlockBinder
import app.drawer.DrawerDragCallback
import app.drawer.DrawerParams
import app.engine.Config
import app.engine.UploadExecutor
import app.feed.FeedViewHolder
import app.feed.ForYouFragment
import app.home.HomeIds
import app.ignite.HttpRequestBuilder
import app.ignite.errors.ErrorCategory
import app.ignite.errors.ErrorCode
import app.ignite.errors.ErrorReporter
import app.ignite.logging.IgniteLog
import app.log.AfLogger
import ranges.Interpolation
import app.media.BaseRequester
import app.media.ExtractorHolder
import app.network.NetworkState
import app.reference.TrackedReference
import app.schedule.UpdateScheduler
import app.scroll.FeedbackRepository
import app.upload.BottomSheet
import app.util.CryptoUtil
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import kotlinx.coroutines.launch

/**
 * target must be the type that the chosen kind casts it to; a mismatch throws ClassCastException
 * inside run(), and any kind above 10 falls through to the drawer branch.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 only forwards to the owner's task.
                val owner = target as MaxDimensionSize
                owner.task.execute()
            }

            1 -> {
                // Kind 1 reacts to a network change: when the network is up it flushes tracked
                // events and uploads all three event groups, otherwise it cancels the pending
                // timer message so no upload is tried offline.
                val receiver = target as ActionReceiver
                UploadExecutor.execute(HomeIds(3))
                try {
                    // Any exception from the availability check or the uploads is caught and
                    // logged, so a failure never escapes to the caller.
                    val available = NetworkState.isAvailable()
                    AfLogger.log("UploaderEngine", "UploadTimer netReceiver, 网络是否可用=$available")
                    val state = receiver.watcher
                    if (available) {
                        ReceiverState.getInstance().trackEvents(false)
                        ReceiverState.getInstance().uploadEvents(0, false)
                        ReceiverState.getInstance().uploadEvents(1, false)
                        ReceiverState.getInstance().uploadEvents(2, false)
                        // restart the periodic upload timer
                        (state.handler as BottomSheet?)?.sendEmptyMessageDelayed(123, 900000)
                    } else {
                        (state.handler as BottomSheet?)?.removeMessages(123)
                    }
                } catch (e: Exception) {
                    AfLogger.log("UploaderEngine", "netReceiver: $e")
                }
            }

            2 -> {
                // Kind 2 is the timer tick itself: it tracks events, then re-arms the same
                // 15-minute message unless Config.stopped is set, so the ticks repeat until that
                // flag turns true.
                val sheet = target as BottomSheet
                ReceiverState.getInstance().trackEvents(false)
                val start = SystemClock.elapsedRealtime()
                AfLogger.log(
                    "UploaderEngine",
                    "Scheduled try track events cost: " + (SystemClock.elapsedRealtime() - start)
                )
                // The flag is read while holding the Config instance's monitor, which orders this
                // read with other code that locks the same instance.
                val noAds = synchronized(Config.getInstance()) { Config.stopped }
                if (!noAds) {
                    ((sheet.owner as ReceiverState).handler as BottomSheet)
                        .sendEmptyMessageDelayed(123, 900000)
                }
            }

            3 -> {
                val requester = target as BaseRequester
                // Kind 3 tears down the requester: each queue is reset and its session released
                // through that queue's dispatcher, and the session fields are nulled so later code
                // sees no session.
                for (queue in requester.queues) {
                    queue.reset(true)
                    queue.session?.let {
                        it.release(queue.dispatcher)
                        queue.session = null
                        queue.sessionSource = null
                    }
                }
                // The extractor is released once and then cleared, and the input reference is
                // dropped as well.
                val holder = requester.extractorHolder as ExtractorHolder
                holder.extractor?.let { it.release(); holder.extractor = null }
                holder.input = null
            }

            4 -> {
                val connection = target as HttpRequestBuilder
                // Kind 4 binds the remote service while holding the connection's lock; without a
                // context nothing is bound and nothing is reported.
                val lock = connection.lock
                synchronized(lock) {
                    val intent = Intent()
                    @Suppress("SpellCheckingInspection")
                    intent.setClassName(connection.servicePackage, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                    val ctx = connection.context
                    if (ctx != null) {
                        try {
                            // BIND_AUTO_CREATE starts the service if it is not already running;
                            // the connection object itself receives the bind callbacks.
                            ctx.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                        } catch (e: Throwable) {
                            val logger = IgniteLog.instance.logger
                            logger?.e("Failed to bind IgniteRemoteService", e)
                            val message = e.message
                            // Every bind failure is logged, but one whose message mentions too
                            // many bind requests is not sent to the error reporter; a failure with
                            // no message is reported.
                            if (message == null || !message.contains("Too many bind requests")) {
                                ErrorReporter.report(
                                    ErrorCategory.ONE_DT_GENERAL_ERROR,
                                    CryptoUtil.describe(e, ErrorCode.IGNITE_SERVICE_UNAVAILABLE)
                                )
                            }
                        }
                    }
                }
            }

            5 -> {
                val helper = target as FeedbackRepository
                // Kind 5 is one frame of auto-scroll; it ends silently once the helper is no
                // longer animating.
                if (!helper.animating) return
                val scroller = helper.scroller
                // On the first frame after a reset the scroller is started at the current time,
                // with no stop time and a start value of 0.5.
                if (helper.needsReset) {
                    helper.needsReset = false
                    scroller.startTime = AnimationUtils.currentAnimationTimeMillis()
                    scroller.stopTime = -1
                    scroller.deltaTime = scroller.startTime
                    scroller.stopValue = 0.5f
                }
                // Scrolling stops once the ramp-down after the stop time has passed, or when
                // shouldAnimate() returns false; no further frame is posted in either case.
                if ((scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) || !helper.shouldAnimate()) {
                    helper.animating = false
                    return
                }
                // A single synthetic ACTION_CANCEL is sent to the target view so it drops any
                // touch gesture in progress before the list starts moving by itself.
                if (helper.needsCancel) {
                    helper.needsCancel = false
                    val now = SystemClock.uptimeMillis()
                    val e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                    helper.target.onTouchEvent(e)
                    e.recycle()
                }
                // A deltaTime of zero means start() was never called, so there is no time base for
                // the delta.
                if (scroller.deltaTime == 0L) throw RuntimeException("Cannot compute scroll delta before calling start()")
                val currs = AnimationUtils.currentAnimationTimeMillis()
                val f2 = scroller.getValueAt(currs)
                val t = (currs - scroller.deltaTime).toFloat()
                scroller.deltaTime = currs
                // The factor 4f(1-f) is 0 at f = 0 and 1 at its peak f = 0.5; for example 16 ms
                // elapsed, f = 0.5 and velocity 2 give a scroll of 32 pixels.
                val delta = (t * (f2 * 4.0f + -4.0f * f2 * f2) * scroller.velocity).toInt()
                helper.listView.scrollListBy(delta)
                // Re-posting on the next animation frame keeps the loop going until one of the
                // exits above returns.
                helper.target.postOnAnimation(this)
            }

            6 -> {
                val scheduler = target as UpdateScheduler
                // Kind 6 clears the scheduled flag before update() runs, so update() itself may
                // schedule again.
                scheduler.scheduled = false
                scheduler.update()
            }

            7 -> {
                val fragment = target as ForYouFragment
                val player = fragment.player
                // Kind 7 polls playback about every 250 ms while the page is visible and a player
                // exists; on any other path the play-time timestamp is cleared.
                if (fragment.isPageVisible && player != null) {
                    val rv = fragment.recyclerView
                    if (rv != null) {
                        val index = fragment.currentIndex
                        if (index != RecyclerView.NO_POSITION) {
                            val holder = rv.findViewHolderForAdapterPosition(index) as? FeedViewHolder
                            if (holder != null) {
                                // Negative player values are clamped to zero before use.
                                val d = Interpolation.atLeast(player.duration, 0)
                                val pos = Interpolation.atLeast(player.currentPosition, 0)
                                if (pos > fragment.maxPlayProgressMs) fragment.maxPlayProgressMs = pos
                                holder.durationMs = Interpolation.atLeast(d, 0)
                                val bar = holder.progressSeekBar
                                if (!holder.seeking) {
                                    // The progress is scaled to the bar's max; for example
                                    // position 30000, duration 120000 and max 1000 give 250. It is
                                    // not updated while the user is seeking.
                                    val v = (Interpolation.atLeast(pos, 0)).let { position ->
                                        val dur = holder.durationMs
                                        if (dur <= 0) 0 else (Interpolation.clamp(position, 0, dur) * bar.max / dur).toInt()
                                    }
                                    bar.setProgress(v)
                                }
                                // The buffered position is also scaled onto the bar, as secondary
                                // progress, but only when the duration is known.
                                fragment.loadTimeoutMs = Interpolation.atLeast(player.bufferedPosition, 0)
                                val b0 = fragment.loadTimeoutMs
                                val dur = Interpolation.atLeast(d, 0)
                                holder.durationMs = dur
                                if (dur > 0) {
                                    val clampedBuf = Interpolation.clamp(b0, 0, dur)
                                    val totalDur = holder.durationMs
                                    bar.secondaryProgress = if (totalDur <= 0) 0 else (Interpolation.clamp(clampedBuf, 0, totalDur) * bar.max / totalDur).toInt()
                                }
                                // The cover is hidden only when playState is 3 and at least one
                                // second has played.
                                if (fragment.playState == 3 && pos >= 1000) holder.coverView.visibility = View.INVISIBLE
                            }
                            val list = fragment.feedItems
                            val item = list.getOrNull(index)
                            val ep = item?.episode
                            // The tag joins vid, sort and id; a missing item or episode gives an
                            // empty tag, which resets the stats without marking a new item.
                            val tag = ep?.let { "${it.vid}_${it.sort}_${it.id}" } ?: ""
                            if (tag.isBlank()) {
                                fragment.resetPlaybackStats(false)
                            } else {
                                // A change of tag means a different episode, so the stats are
                                // reset for it before any time is counted.
                                if (tag != fragment.playerTag) {
                                    fragment.playerTag = tag
                                    fragment.resetPlaybackStats(true)
                                }
                                if (ep != null) {
                                    if (fragment.playState == 3 && fragment.isPageVisible) {
                                        val now = SystemClock.elapsedRealtime()
                                        val start = fragment.backgroundStartMs
                                        // backgroundStartMs holds the time of the previous tick;
                                        // the first tick only sets it, and each later tick adds
                                        // the time since the previous one.
                                        if (start <= 0L) {
                                            fragment.backgroundStartMs = now
                                        } else {
                                            val duration = (now - start).let { Interpolation.atLeast(it, 0) }
                                            fragment.backgroundStartMs = now
                                            if (duration > 0) {
                                                fragment.loadingStartMs += duration
                                                // one report per full interval of accumulated play time
                                                val times = (fragment.loadingStartMs / fragment.loadTimeoutValue).toInt()
                                                // The range is fixed when the loop starts, so the
                                                // increments inside do not extend it; with 25000 ms
                                                // played, an interval of 10000 and a count of 0,
                                                // there are two reports and the count ends at 2.
                                                for (i in fragment.bufferingCount until times) {
                                                    fragment.bufferingCount++
                                                    val viewModel = fragment.preloadHelper
                                                    val vid = ep.vid
                                                    val sort = ep.sort
                                                    val id = ep.id
                                                    // A report is launched only when all three ids are
                                                    // positive, but the count still advances, so that
                                                    // interval is never reported later.
                                                    if (vid > 0 && sort > 0 && id > 0) {
                                                        viewModel.viewModelScope.launch {
                                                            viewModel.reportWatchProgress(vid, sort, id)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Outside the state-3 visible case the timestamp is
                                        // cleared, so the time spent paused or hidden is not
                                        // counted.
                                        fragment.backgroundStartMs = 0L
                                    }
                                }
                            }
                        } else {
                            fragment.backgroundStartMs = 0L
                        }
                        // keep polling while the page is active
                        rv.postDelayed(this, 250L)
                        return
                    }
                }
                // Reached when the page is hidden, there is no player or there is no RecyclerView;
                // no re-post happens, so polling stops here.
                fragment.backgroundStartMs = 0L
            }

            8 -> {
                val runner = target as TaskRunner
                while (true) {
                    // Kind 8 takes tasks under the runner's monitor and runs them outside it,
                    // exiting when awaitTaskToRun() returns null.
                    val task = synchronized(runner) { runner.awaitTaskToRun() } ?: return
                    val queue = task.queue!!
                    val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                    val start = if (loggable) {
                        System.nanoTime().also { CommonUtils.logTaskEvent(task, queue, "starting") }
                    } else -1L
                    try {
                        runner.runTask(task)
                    } catch (e: Throwable) {
                        // Before the failure is rethrown, this runnable is resubmitted to the
                        // executor so the queue keeps draining; if that submission also fails, its
                        // error is thrown instead of the task's.
                        var failure = e
                        // hand the loop to a fresh thread before propagating the failure
                        try {
                            (runner.backend.executor as ThreadPoolExecutor).execute(this)
                        } catch (executeFailure: Throwable) {
                            failure = executeFailure
                        }
                        if (loggable) {
                            CommonUtils.logTaskEvent(task, queue, "failed a run in ${CommonUtils.formatDuration(System.nanoTime() - start)}")
                        }
                        throw failure
                    }
                    if (loggable) {
                        CommonUtils.logTaskEvent(task, queue, "finished run in ${CommonUtils.formatDuration(System.nanoTime() - start)}")
                    }
                }
            }

            9 -> {
                // Kind 9 lowers the current thread to background priority before running the
                // wrapped runnable on it.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (target as Runnable).run()
            }

            10 -> {
                val binder = target as BlockBinder
                while (true) {
                    try {
                        // Kind 10 blocks on the reference queue and passes each enqueued reference
                        // to cleanupReference; an interrupt sets the flag again instead of ending
                        // the loop.
                        binder.cleanupReference((binder.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }

            else -> {
                // The default branch starts the peek of a drawer: gravity 3 selects the left edge
                // and any other value the right edge.
                val callback = target as DrawerDragCallback
                val edge = callback.dragHelper.edgeSize
                val gravity = callback.gravity
                val leftEdge = gravity == 3
                val drawerLayout = callback.drawerLayout
                val view: View?
                val finalLeft: Int
                if (leftEdge) {
                    view = drawerLayout.c(3)
                    // For the left edge the target is the view's width pulled back by the edge
                    // size; for example a 300-pixel view with a 20-pixel edge gives -280.
                    finalLeft = (if (view != null) -view.width else 0) + edge
                } else {
                    view = drawerLayout.c(5)
                    // For the right edge only the edge size shows, measured back from the layout's
                    // right side.
                    finalLeft = drawerLayout.width - edge
                }
                // The view slides only when it is not yet as far out as the target and its lock
                // mode is 0.
                if (view != null && (leftEdge && view.left < finalLeft || !leftEdge && view.left > finalLeft)
                    && drawerLayout.getDrawerLockMode(view) == 0
                ) {
                    val layoutParams = view.layoutParams as DrawerParams
                    callback.dragHelper.slideViewTo(view, finalLeft, view.top)
                    // The view is marked as peeking and the drawer on the opposite side is closed.
                    layoutParams.peeking = true
                    drawerLayout.invalidate()
                    val other = drawerLayout.c(if (gravity == 3) 5 else 3)
                    if (other != null) {
                        drawerLayout.closeDrawer(other)
                    }
                    // ACTION_CANCEL goes to every child only once, after which the flag is set to
                    // stop a repeat.
                    if (!drawerLayout.v0) {
                        val now = SystemClock.uptimeMillis()
                        val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        val childCount = drawerLayout.childCount
                        for (i in 0 until childCount) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancel)
                        }
                        cancel.recycle()
                        drawerLayout.v0 = true
                    }
                }
            }
        }
    }
}
