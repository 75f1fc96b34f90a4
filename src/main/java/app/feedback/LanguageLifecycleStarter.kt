/*
 * Passes the activity and a LanguageActivityInitializer built with a null continuation to X_2.m.
 */
package app.feedback

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_setting.LanguageActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startLanguageLifecycle(activity: LanguageActivity) {
    X_2.m(activity, LanguageActivityInitializer(activity, null))
}
