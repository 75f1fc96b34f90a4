package app.ui

import android.content.Context
import app.common.util.CommonUtils
import com.zenritro.drama.app.module_home.HomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 首页回到前台时读取剪贴板深度链接
 * Runs each time the home screen is started: a OneLink copied while the app was in the background
 * is read once the window has focus (clipboard access needs it).
 */
class HomeInitBlock(
    private val activity: HomeActivity,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.hasWindowFocus()) {
            CommonUtils.readClipboardDeeplink(context)
        }
    }
}
