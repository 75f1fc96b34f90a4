package ec

import kotlinx.coroutines.sync.Mutex

/**
 * Own-tree name for kotlinx.coroutines.sync.Mutex: c(owner) = lock(owner), e(owner) = unlock(owner).
 */
class c_2(private val mutex: Mutex) : Mutex by mutex {
    suspend fun c(owner: Any?) = mutex.lock(owner)

    fun e(owner: Any?) = mutex.unlock(owner)
}
