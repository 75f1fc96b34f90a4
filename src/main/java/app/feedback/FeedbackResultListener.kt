/*
 * Casts the activity result to a list, which throws if the result is not a list, and passes it to
 * appendImages; both id branches do the same.
 */
package app.feedback

import androidx.activity.result.ActivityResultCallback
import com.zenritro.drama.app.module_setting.FeedbackActivity

class FeedbackResultListener(
    val activity: FeedbackActivity,
    val id: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        val uris = result as List<*>
        when (id) {
            0 -> activity.appendImages(uris)
            else -> activity.appendImages(uris)
        }
    }
}
