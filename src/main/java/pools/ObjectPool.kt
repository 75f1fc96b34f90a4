package pools

/** An object pool: [acquire] takes a pooled instance or null, [release] returns one (false when the pool is full). */
interface ObjectPool {
    fun acquire(): Any?

    fun release(instance: Any): Boolean
}
