package Yb

import kotlinx.coroutines.channels.Channel

/** Own-tree name for a kotlinx.coroutines Channel: h(element) = trySend, the element is dropped when the channel is full or closed. */
class k_2(@JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    fun h(element: Any?) {
        channel.trySend(element)
    }
}
