package serializercache

import java.lang.ref.SoftReference

/** A slot holding a softly referenced value that is computed under the slot's lock when missing. */
class SoftReferenceSlot {
    @Volatile
    @JvmField
    var reference: SoftReference<Any?> = SoftReference(null)

    /** Gives the held value, or computes it with [factory] and holds it, under this slot's lock. */
    @Synchronized
    fun getOrSetWithLock(factory: () -> Any?): Any? {
        val cached = reference.get()
        if (cached != null) return cached
        val value = factory()
        reference = SoftReference(value)
        return value
    }
}
