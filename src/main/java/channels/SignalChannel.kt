package channels

/** A channel that signals with Unit (kotlinx.coroutines' SendChannel). */
typealias SignalChannel = kotlinx.coroutines.channels.SendChannel<Any?>
