package app.tracking

import androidx.work.Logger

/**
 * Log tag for the constraint tracking worker.
 */
object TrackingWorkerTags {
    /**
     * Logger.tagWithPrefix adds WorkManager's shared log prefix to this name.
     */
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
