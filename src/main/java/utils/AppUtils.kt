package utils

import android.app.Activity
import android.content.Intent
import android.os.Process

/**
 * App-level helpers.
 */
object AppUtils {
    /**
     * Restarts the app from its launcher activity in a fresh task and ends this process, so every
     * stored setting is read again.
     */
    @JvmStatic
    fun restartApp(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
    }
}
