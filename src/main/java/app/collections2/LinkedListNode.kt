/*
 * A node for a concurrent doubly linked list whose links are changed through field updaters. A
 * next field holding ListMarkers.CLOSED reads as null through next(). unlink detaches this node by
 * joining its nearest non-removed neighbours, and retries when they are removed in the meantime.
 */
package app.collections2

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Concurrent linked-list node.
 */
abstract class LinkedListNode(prev: LinkedListNode?) {
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    fun clearPrev() {
        PREV_UPDATER.set(this, null)
    }

    fun next(): LinkedListNode? {
        val n = NEXT_UPDATER.get(this)
        return if (n === ListMarkers.CLOSED) null else n as LinkedListNode?
    }

    abstract fun isRemoved(): Boolean

    companion object {
        val NEXT_UPDATER: AtomicReferenceFieldUpdater<LinkedListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                LinkedListNode::class.java,
                Any::class.java,
                "_next\$volatile"
            )
        val PREV_UPDATER: AtomicReferenceFieldUpdater<LinkedListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                LinkedListNode::class.java,
                Any::class.java,
                "_prev\$volatile"
            )
    }

    fun unlink() {
        // Nodes without a next, including closed ones, are left untouched.
        if (next() == null) return

        outer@ while (true) {
            // Walks back past removed predecessors to the nearest live one, or to null.
            var prev = PREV_UPDATER.get(this) as LinkedListNode?
            while (prev != null && prev.isRemoved()) {
                prev = PREV_UPDATER.get(prev) as LinkedListNode?
            }

            // Skip removed successors, but never past the last node
            var next = next()!!
            while (next.isRemoved()) {
                next = next.next() ?: break
            }

            while (true) {
                val predecessor = PREV_UPDATER.get(next)
                // A successor whose prev was already cleared keeps a null prev.
                val prevForNext = if (predecessor == null) null else prev

                if (PREV_UPDATER.compareAndSet(next, predecessor, prevForNext)) {
                    if (prev != null) NEXT_UPDATER.set(prev, next)

                    // A neighbour removed during the update may still point here, so the whole
                    // search restarts.
                    if (next.isRemoved() && next.next() != null) continue@outer
                    if (prev != null && prev.isRemoved()) continue@outer
                    return
                }
            }
        }
    }
}
