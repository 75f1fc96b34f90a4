package events

import ads.HotStartAdManager
import analytics.FeedbackRepository

/**
 * Deferred lifecycle work posted by ActivityTracker, selected by [kind].
 */
internal class EventRunnable(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Resumes have settled: nothing is pending any more. Back from the background, the
            // hot-start ad may show over the resumed activity.
            11 -> {
                FeedbackRepository.pendingResume = null
                if (FeedbackRepository.returnedFromBackground.getAndSet(false)) {
                    FeedbackRepository.resumedActivity?.get()?.let(HotStartAdManager::onReturnedToForeground)
                }
            }
            // Still no started activity 500 ms after the last stop: the app is in the background.
            12 -> {
                FeedbackRepository.pendingStop = null
                if (FeedbackRepository.startedActivities.get() == 0) {
                    FeedbackRepository.inBackground = true
                }
            }
            // 25 and 26 are BidMachine's session resume and pause; its SDK is a stand-in here and
            // keeps no session.
            else -> Unit
        }
    }
}
