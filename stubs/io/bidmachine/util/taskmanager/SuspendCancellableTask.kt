// Stands in for BidMachine's suspending task (io.bidmachine.util.taskmanager.SuspendCancellableTask; the
// BidMachine SDK is not served): a task whose work runs in the coroutine context it is given.
package io.bidmachine.util.taskmanager

import kotlin.coroutines.CoroutineContext

abstract class SuspendCancellableTask : CancelableTask() {
    abstract suspend fun runSuspend(context: CoroutineContext)

    override fun runTask() {
        kotlinx.coroutines.runBlocking { runSuspend(coroutineContext) }
    }
}
