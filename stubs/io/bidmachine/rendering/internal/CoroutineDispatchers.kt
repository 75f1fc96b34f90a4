// Stands in for BidMachine rendering's dispatcher holder (io.bidmachine.rendering.internal
// .CoroutineDispatchers; the BidMachine SDK is not served): one shared instance giving the IO dispatcher
// and the context rendering work runs in (the main thread).
package io.bidmachine.rendering.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CoroutineDispatchers private constructor() {

    fun getIO(): CoroutineDispatcher = Dispatchers.IO

    fun context(): CoroutineContext = Dispatchers.Main

    companion object {
        private val shared = CoroutineDispatchers()

        @get:JvmName("sharedInstance")
        val instance: CoroutineDispatchers
            get() = shared

        @JvmStatic
        fun getInstance(): CoroutineDispatchers = shared
    }
}
