// Stands in for Ktor's close hook of a writer channel (io.ktor.utils.io.D_2, an R8-renamed suspend
// lambda; not yet handed on to the served Ktor): waits until the job that consumes the channel has finished.
package io.ktor.utils.io

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

class D_2(
    private val job: Job,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        job.join()
    }
}
