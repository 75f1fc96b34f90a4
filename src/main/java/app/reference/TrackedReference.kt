package app.reference

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference to a view bound for the block of [key], enqueued once the view is collected. */
class TrackedReference(
    @JvmField val key: String,
    referent: Any,
    queue: ReferenceQueue<Any>,
) : WeakReference<Any>(referent, queue)
