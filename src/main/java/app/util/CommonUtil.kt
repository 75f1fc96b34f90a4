package app.util

import android.app.Activity
import android.view.ViewTreeObserver
import app.common.util.CommonUtils

/** The home screen's one-time ad-source check. */
object CommonUtil {
    /**
     * Starts the check of whether this user came from an ad: a OneLink copied to the clipboard
     * sets the X-IsAd flag the server's content follows and is dispatched as a deep link. The
     * clipboard can only be read with window focus, so without focus the read waits for the
     * first time the window gets it.
     */
    @JvmStatic
    fun startDetectCloaking(activity: Activity) {
        if (activity.hasWindowFocus()) {
            CommonUtils.readClipboardDeeplink(activity)
            return
        }
        val decorView = activity.window.decorView
        decorView.viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (!hasFocus) return
                decorView.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                CommonUtils.readClipboardDeeplink(activity)
            }
        })
    }
}
