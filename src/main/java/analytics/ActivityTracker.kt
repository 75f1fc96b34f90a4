/*
 * Reacts to activity lifecycle events. For kind 0 it keeps a started-activity count, the resumed
 * activity and flags in the shared FeedbackRepository, and posts delayed EventRunnable tasks on
 * its handler. For other kinds it updates TopActivityHolder and passes EventRunnable tasks to
 * Utils.onBackgroundThread. Start and stop work as a pair: stop posts a 500 ms task once the count
 * reaches zero, and the next start cancels it.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import events.EventRunnable
import io.bidmachine.core.Utils
import io.bidmachine.util.TopActivityHolder
import java.lang.ref.WeakReference

/**
 * Activity lifecycle callbacks. With `kind = 0` they track the number of started activities,
 * the resumed activity and foreground transitions in [FeedbackRepository]; any other kind keeps
 * BidMachine's top activity up to date.
 */
internal class ActivityTracker(val kind: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        handleCreated(activity, savedInstanceState)
    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            0 -> {
                // Cancels the task posted by onActivityStopped, so an activity started within 500
                // ms of the count reaching zero keeps it from running.
                FeedbackRepository.pendingStop?.let(FeedbackRepository.handler::removeCallbacks)
                FeedbackRepository.pendingStop = null

                // getAndIncrement returns the count before this start, so 0 means no activity was
                // started until now.
                val previousCount = FeedbackRepository.startedActivities.getAndIncrement()
                if (previousCount == 0) {
                    // Reads inBackground and clears it in one expression. firstStart is set only
                    // on the very first start; returnedFromBackground is set only on later starts
                    // where inBackground was true.
                    FeedbackRepository.inBackground.also { FeedbackRepository.inBackground = false }.let { fromBackground ->
                        if (!FeedbackRepository.everStarted.getAndSet(true)) FeedbackRepository.firstStart.set(true)
                        else if (fromBackground) FeedbackRepository.returnedFromBackground.set(true)
                    }
                }
            }
            else -> {
                try {
                    TopActivityHolder.setTopActivity(activity)
                } catch (_: Throwable) {
                    // Ignored on failure
                }
            }
        }
    }
    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            0 -> {
                // Held weakly so the repository does not keep a finished activity from being
                // collected.
                FeedbackRepository.resumedActivity = WeakReference(activity)
                // Cancelling the previous task before posting a new one means a burst of resumes
                // within 120 ms leads to a single run, timed from the last resume.
                FeedbackRepository.pendingResume?.let(FeedbackRepository.handler::removeCallbacks)
                EventRunnable(11).also { FeedbackRepository.pendingResume = it }.let { FeedbackRepository.handler.postDelayed(it, 120L) }
            }
            else -> {
                try {
                    TopActivityHolder.setTopActivity(activity)
                    Utils.onBackgroundThread(EventRunnable(25))
                } catch (_: Throwable) {
                    // Ignored on failure
                }
            }
        }
    }
    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            0 -> handlePaused(activity)
            else -> {
                try {
                    Utils.onBackgroundThread(EventRunnable(26))
                } catch (_: Throwable) {
                    // Ignored on failure
                }
            }
        }
    }
    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            0 -> {
                // A stop without a matching start would drive the count below zero. For example, 0
                // becomes -1 and is reset to 0, and stoppedCount is 0, so the delayed task is
                // still posted.
                val decremented = FeedbackRepository.startedActivities.decrementAndGet()
                val stoppedCount = decremented.coerceAtLeast(0)
                if (decremented < 0) FeedbackRepository.startedActivities.set(0)
                // Once no activity is started, post a delayed background check
                if (stoppedCount == 0) {
                    // Stored in pendingStop so that onActivityStarted can cancel it.
                    EventRunnable(12).also { FeedbackRepository.pendingStop = it }.let { FeedbackRepository.handler.postDelayed(it, 500L) }
                }
            }
            else -> Unit
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        handleSaveState(activity, outState)
    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            0 -> {
                // The identity check clears the reference only when the destroyed activity is the
                // one last resumed.
                if (FeedbackRepository.resumedActivity?.get() === activity) FeedbackRepository.resumedActivity = null
            }
            else -> Unit
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    @Suppress("UNUSED_PARAMETER")
    private fun handlePaused(activity: Activity) = Unit

    @Suppress("UNUSED_PARAMETER")
    private fun handleStopped(activity: Activity) = Unit

    @Suppress("UNUSED_PARAMETER")
    private fun handleSaveState(activity: Activity, outState: Bundle?) = Unit
}
