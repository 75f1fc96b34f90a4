package pooling

/** Own-tree name for Glide's FactoryPools.Factory: makes a new instance when the pool is empty. */
fun interface InstanceFactory {
    fun create(): Any?
}
