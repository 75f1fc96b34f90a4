package app.exposure

import app.classify.feed.ExposureTracker

/**
 * A posted exposure check of a cover: runs the tracker's check with the attempt number (the check
 * itself stops retrying at maxAttempts).
 */
class ExposureCheckTask(
    private val attempt: Int,
    private val maxAttempts: Int,
    private val tracker: ExposureTracker,
) : Runnable {
    override fun run() {
        tracker.pendingCheck = null
        tracker.tryTrack(attempt)
    }
}
