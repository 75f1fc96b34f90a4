package serializercache

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** A cache of serializers per class, as kotlinx-serialization keeps them. */
interface SerializerCache {
    fun serializerFor(key: KClass<*>): KSerializer<*>?
}
