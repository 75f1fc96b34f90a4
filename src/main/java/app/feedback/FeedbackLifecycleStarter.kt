/*
 * Passes the activity and a FeedbackActivityInitializer built with a null continuation to X_2.m.
 */
package app.feedback

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_setting.FeedbackActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startFeedbackLifecycle(activity: FeedbackActivity) {
    X_2.m(activity, FeedbackActivityInitializer(activity, null))
}
