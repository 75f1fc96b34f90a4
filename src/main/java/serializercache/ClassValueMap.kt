package serializercache

import java.util.concurrent.ConcurrentHashMap

/** One [SoftReferenceSlot] per class, made on first use. */
class ClassValueMap {
    private val slots = ConcurrentHashMap<Class<*>, SoftReferenceSlot>()

    fun get(type: Class<*>): SoftReferenceSlot =
        slots[type] ?: SoftReferenceSlot().let { slots.putIfAbsent(type, it) ?: it }
}
