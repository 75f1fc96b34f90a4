/*
 * Decides the splash activity's next step. When skipNavigation is set, it clears the flag, reads
 * the clipboard deeplink and goes to HomeActivity. Otherwise, unless the activity is finishing or
 * a restart is already pending, it reads the deeplink and reloads data.
 */
package app.splash

import android.content.Intent
import app.common.util.CommonUtils
import app.language.LanguageHelper
import com.zenritro.drama.app.module_home.HomeActivity
import com.zenritro.drama.app.module_splash.SplashActivity

internal suspend fun splashRouteTask(activity: SplashActivity) {
    try {
        if (activity.skipNavigation) {
            activity.skipNavigation = false
            CommonUtils.readClipboardDeeplink(activity)
            CommonUtils.initialized = true
            activity.startActivity(Intent(activity, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            })
            activity.finish()
        } else if (!activity.finishing && !activity.pendingRestart) {
            activity.pendingRestart = true
            CommonUtils.readClipboardDeeplink(activity)
            activity.loadData()
        }
    } finally {
        // This runs even if a step throws, so the locale is restored on every path.
        LanguageHelper.restoreLocale()
    }
}
