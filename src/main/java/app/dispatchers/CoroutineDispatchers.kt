package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Own-tree name for kotlinx.coroutines.Dispatchers: main is Dispatchers.Main. */
object CoroutineDispatchers {
    @JvmStatic
    val main: CoroutineDispatcher
        get() = Dispatchers.Main
}
