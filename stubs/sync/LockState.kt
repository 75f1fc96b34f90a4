/*
 * Stand-ins for kotlinx.coroutines' Mutex and a waiter's owner token as decompiled code reaches
 * them (the internals are not public), under the names this tree uses (sync): release(owner) hands
 * on to Mutex.unlock(owner).
 */
package sync

import kotlinx.coroutines.sync.Mutex

class LockState(@JvmField val mutex: Mutex = Mutex()) {
    fun release(owner: Any?) {
        mutex.unlock(owner)
    }
}

class LockWaiter(@JvmField val owner: Any?)
