package serializercache

import app.dispatch2.TaskAdapter
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** Computes the cache entry of [key] with the compute function the cache holds (its primary). */
class SerializerFactory(private val cache: TaskAdapter, private val key: KClass<*>) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        CacheEntry((cache.primary as (KClass<*>) -> KSerializer<*>?).invoke(key))
}
