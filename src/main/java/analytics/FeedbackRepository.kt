package analytics

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Foreground state kept by ActivityTracker(0): how many activities are started, the resumed one,
 * and whether the app came to the front for the first time or back from the background.
 */
internal object FeedbackRepository {
    val handler = Handler(Looper.getMainLooper())

    /** Posted when the last activity stops; marks the app as in the background. */
    var pendingStop: Runnable? = null

    /** Posted after a resume; runs once resumes have settled. */
    var pendingResume: Runnable? = null

    val startedActivities = AtomicInteger(0)

    @Volatile
    var inBackground = false

    val everStarted = AtomicBoolean(false)
    val firstStart = AtomicBoolean(false)
    val returnedFromBackground = AtomicBoolean(false)

    @Volatile
    var resumedActivity: WeakReference<Activity>? = null
}
