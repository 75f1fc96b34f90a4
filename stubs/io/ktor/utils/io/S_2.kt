// Stands in for Ktor's close-hook write channel (io.ktor.utils.io.S_2, an R8-renamed class;
// not yet handed on to the served Ktor): writes go to channel; flushAndClose closes it and then runs onClose.
package io.ktor.utils.io

class S_2(@JvmField val channel: m, private val onClose: suspend () -> Unit) {
    suspend fun writeFully(src: ByteArray, offset: Int = 0, length: Int = src.size - offset) =
        channel.writeFully(src, offset, length)

    suspend fun flushAndClose() {
        channel.close(null)
        onClose()
    }

    fun cancel(cause: Throwable?) = channel.cancel(cause)
}
