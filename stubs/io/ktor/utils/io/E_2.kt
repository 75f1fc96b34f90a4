// Stands in for the body of Ktor's reader coroutine (io.ktor.utils.io.E_2, an R8-renamed suspend
// lambda; not yet handed on to the served Ktor): runs block in a ChannelReaderScope over channel under a nested job; a failure
// of the block cancels the channel, success closes it.
package io.ktor.utils.io

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

class E_2(
    private val block: suspend (ChannelReaderScope) -> Unit,
    private val channel: m,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val nested = Job(scope.coroutineContext.job)
        try {
            block(ChannelReaderScope(channel, scope.coroutineContext + nested))
            nested.complete()
            channel.close(null)
        } catch (cause: Throwable) {
            nested.cancel(kotlinx.coroutines.CancellationException("Exception thrown while reading from channel", cause))
            channel.cancel(cause)
        } finally {
            nested.join()
        }
    }
}
