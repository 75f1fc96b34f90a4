package serializercache

import kotlinx.serialization.KSerializer

/** One cached lookup: the serializer found for a class, or null when it has none. */
class CacheEntry(@JvmField val serializer: KSerializer<*>?)
