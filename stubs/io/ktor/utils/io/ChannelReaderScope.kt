// Stands in for the scope of Ktor's reader coroutine (its ReaderScope, here over the stand-in channel m): the coroutine scope of a reader coroutine,
// with the channel it reads.
package io.ktor.utils.io

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ChannelReaderScope(@JvmField val channel: m, override val coroutineContext: CoroutineContext) : CoroutineScope
