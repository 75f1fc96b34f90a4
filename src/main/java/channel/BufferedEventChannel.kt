package channel

import kotlinx.coroutines.channels.Channel

/**
 * The app's name for a buffered kotlinx.coroutines Channel of events. [offer] hands an event on
 * without suspending and tells whether the channel took it.
 */
class BufferedEventChannel(capacity: Int = Channel.BUFFERED) {
    val channel = Channel<Any?>(capacity)

    fun offer(element: Any?): Boolean = channel.trySend(element).isSuccess
}
