package app.dispatch5

import app.dispatch2.BlockBinder
import app.reference.TrackedReference
import java.lang.ref.ReferenceQueue
import java.util.WeakHashMap

private val referenceQueues = WeakHashMap<BlockBinder, ReferenceQueue<Any>>()

/** The queue the binder's [TrackedReference]s are enqueued on once their views are collected. */
val BlockBinder.referenceQueue: ReferenceQueue<Any>
    get() = synchronized(referenceQueues) { referenceQueues.getOrPut(this) { ReferenceQueue() } }

/** Forgets the carousel positions saved for the block of a collected view. */
fun BlockBinder.cleanupReference(reference: TrackedReference) {
    synchronized(this) {
        positions.remove(reference.key)
        carouselSnapPositions.remove(reference.key)
    }
}
