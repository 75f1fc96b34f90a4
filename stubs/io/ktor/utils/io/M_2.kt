// Stands in for a Ktor completion-handler lambda (io.ktor.utils.io.M_2, an R8-renamed multi-lambda;
// not yet handed on to the served Ktor). Kind 1: when the reader job ends with a failure while the channel can still
// be read, the channel is cancelled with that failure.
package io.ktor.utils.io

class M_2(private val channel: m, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> if (cause != null && !channel.isClosedForRead) channel.cancel(cause)
        }
    }
}
