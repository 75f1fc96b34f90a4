package Wb

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Own-tree name for kotlinx.coroutines.Dispatchers: a is Dispatchers.Default. */
object P_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
