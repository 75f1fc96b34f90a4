package app.sync

import kotlinx.coroutines.sync.Mutex

/**
 * Own-tree name for kotlinx.coroutines' Mutex: create() = Mutex(), c(owner) = lock(owner),
 * e(owner) = unlock(owner).
 */
class MutexFactory private constructor(private val mutex: Mutex) {

    suspend fun c(owner: Any?) = mutex.lock(owner)

    fun e(owner: Any?) = mutex.unlock(owner)

    companion object {
        @JvmStatic
        fun create(): MutexFactory = MutexFactory(Mutex())
    }
}
