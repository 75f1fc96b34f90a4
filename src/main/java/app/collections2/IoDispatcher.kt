package app.collections2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking I/O work. */
object IoDispatcher {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
