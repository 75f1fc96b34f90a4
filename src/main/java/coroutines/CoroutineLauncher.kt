/*
 * Static forwarders for Java callers: delay goes to kotlinx.coroutines and launch to
 * app.coroutines.CoroutineLauncher, both unchanged.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** Own-tree name for kotlinx.coroutines' launch and delay (the launch is [app.coroutines.CoroutineLauncher]'s). */
object CoroutineLauncher {
    @JvmStatic
    suspend fun delay(timeMillis: Long) {
        kotlinx.coroutines.delay(timeMillis)
    }

    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        app.coroutines.CoroutineLauncher.launch(scope, context, start, block, mask)
}
