// Stands in for Ktor's ByteChannel (io.ktor.utils.io.m, an R8-renamed class; not yet handed on to the served Ktor): an
// in-memory pipe of byte chunks between one writer and one reader, built on a coroutines Channel.
// writeFully queues a copy of the bytes, readAvailable takes the next chunk (null once the channel is
// closed and drained), close ends the stream, cancel drops what is left.
package io.ktor.utils.io

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException

open class m {
    private val chunks = Channel<ByteArray>(Channel.UNLIMITED)

    @Volatile
    var closedCause: Throwable? = null
        private set

    val isClosedForRead: Boolean
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        get() = chunks.isClosedForReceive

    open suspend fun writeFully(src: ByteArray, offset: Int = 0, length: Int = src.size - offset) {
        if (length == 0) return
        chunks.send(src.copyOfRange(offset, offset + length))
    }

    open suspend fun readAvailable(): ByteArray? =
        try {
            chunks.receive()
        } catch (e: ClosedReceiveChannelException) {
            null
        }

    open fun close(cause: Throwable? = null): Boolean {
        closedCause = cause
        return chunks.close(cause)
    }

    open fun cancel(cause: Throwable?) {
        closedCause = cause
        chunks.cancel(cause as? CancellationException ?: CancellationException("Channel was cancelled", cause))
    }
}
