/*
 * Wraps SimplePool's acquire and release in one per-instance lock, so calls from different threads
 * run one at a time.
 */
package app.pool2

import pools.SimplePool

class SynchronizedPool<T : Any>(maxPool: Int) : SimplePool<T>(maxPool) {
  val lock = Any()

  override fun acquire(): T? =
    synchronized(lock) {
      super.acquire()
    }

  override fun release(instance: T): Boolean =
    synchronized(lock) {
      super.release(instance)
    }
}
