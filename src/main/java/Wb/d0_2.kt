package Wb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/** Own-tree name for kotlinx.coroutines.GlobalScope: X is the scope that no job bounds. */
object d0_2 {
    @OptIn(DelicateCoroutinesApi::class)
    @JvmField
    val X: CoroutineScope = GlobalScope
}
