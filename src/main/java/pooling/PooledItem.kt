package pooling

/** Glide's FactoryPools.Poolable: an item that tracks whether it has been released to its pool. */
interface PooledItem {
    fun verifier(): State

    /** Glide's StateVerifier: whether the item is released (and must not be used). */
    class State {
        @Volatile
        @JvmField
        var released = false
    }
}
