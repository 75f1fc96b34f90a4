/*
 * Implements the suspending (CoroutineScope) -> Unit function type, so an instance can be passed
 * directly as a coroutine block.
 */
package app.classify.ui

import app.classify.startup.StartupGate
import kotlinx.coroutines.CoroutineScope

// 先等待 StartupGate 完成，再让页面数据重新加载
class AutoPlayContinuation(val host: ClassifyPage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StartupGate.await()
        host.pageModel.reload()
    }
}
