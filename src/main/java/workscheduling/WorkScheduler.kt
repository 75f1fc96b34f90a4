package workscheduling

import android.content.Context
import androidx.work.WorkManager

/** Gives the app's WorkManager, which enqueues the work requests. */
object WorkScheduler {
    @JvmStatic
    fun getInstance(context: Context): WorkManager = WorkManager.getInstance(context)
}
