/*
 * Stand-in for media3's ConditionVariable as the AudioTrack release uses it (ExoPlayer internals,
 * not served), under the name this tree uses (app.sync): release() opens it and wakes the waiters.
 */
package app.sync

class ReleasableResource {
    private val lock = Object()
    private var released = false

    fun release() {
        synchronized(lock) {
            released = true
            lock.notifyAll()
        }
    }

    fun block() {
        synchronized(lock) {
            while (!released) lock.wait()
        }
    }
}
