/*
 * When LanguageGate.enabled is false, runs the CommonUtil detection on the activity and then calls
 * LanguageGate.release. When the gate is already enabled, nothing happens.
 */
package app.ui

import app.language.LanguageGate
import app.util.CommonUtil
import com.zenritro.drama.app.module_home.HomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 广告门禁协程
 * 门未开启时执行检测，结束后释放
 */
class AdGateCoroutine(
    private val activity: HomeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ready = LanguageGate.enabled
        if (!ready) {
            try {
                CommonUtil.startDetectCloaking(activity)
            } catch (e: Throwable) {
                // Release also runs on the failure path, and then the original error propagates.
                LanguageGate.release()
                throw e
            }
            LanguageGate.release()
        }
    }
}
