package dc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Own-tree name for kotlinx.coroutines' I/O scheduler: Y is Dispatchers.IO. */
object d_2 {
    @JvmField
    val Y: CoroutineDispatcher = Dispatchers.IO
}
