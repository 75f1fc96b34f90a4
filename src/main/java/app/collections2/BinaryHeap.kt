/*
 * Keeps ZoomUpdateListener elements in an array-backed min-heap ordered by compareTo. The size
 * lives in a volatile field changed through SIZE_UPDATER, and each element's slot is stored in its
 * own index field. push and removeAt set and clear an element's heap link, and swap keeps index
 * fields matching array slots.
 */
package app.collections2

import scheduling.BaseAdEvent
import scheduling.ZoomUpdateListener
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * A priority queue based on binary heap. The root element is always the minimum.
 */
open class BinaryHeap {
    var heap: Array<ZoomUpdateListener?>? = null
    @Volatile
    @Suppress("UNUSED")
    private var `_size$volatile`: Int = 0

    companion object {
        val SIZE_UPDATER: AtomicIntegerFieldUpdater<BinaryHeap> =
            AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, "_size\$volatile")
    }

    fun push(x: ZoomUpdateListener) {
        // The cast requires this heap to be a BaseAdEvent; otherwise it throws ClassCastException.
        x.setHeap(this as BaseAdEvent)

        var h = heap
        if (h == null) {
            h = arrayOfNulls(4)
            heap = h
        } else if (SIZE_UPDATER.get(this) >= h.size) {
            h = h.copyOf(SIZE_UPDATER.get(this) * 2)
            heap = h
        }

        val i = SIZE_UPDATER.getAndIncrement(this)
        h[i] = x
        x.index = i
        siftUp(i)
    }

    fun removeAt(index: Int): ZoomUpdateListener {
        val h = heap!!
        // The size drops first, so SIZE_UPDATER.get now names the last occupied slot, whose
        // element fills the hole at index.
        SIZE_UPDATER.decrementAndGet(this)

        var i = index
        if (i < SIZE_UPDATER.get(this)) {
            swap(i, SIZE_UPDATER.get(this))
            val parentIndex = (i - 1) / 2
            // A moved element smaller than its parent sifts up; otherwise it sifts down toward the
            // smaller child.
            if (i > 0 && h[i]!!.compareTo(h[parentIndex]!!) < 0) {
                swap(i, parentIndex)
                siftUp(parentIndex)
            } else {
                while (true) {
                    var child = 2 * i + 1
                    if (child >= SIZE_UPDATER.get(this)) break

                    val right = child + 1
                    if (right < SIZE_UPDATER.get(this) && h[right]!!.compareTo(h[child]!!) < 0) {
                        child = right
                    }
                    if (h[i]!!.compareTo(h[child]!!) <= 0) break

                    swap(i, child)
                    i = child
                }
            }
        }

        // After the swap, the removed element sits just past the new size. For example, removing
        // index 1 of 5 swaps slots 1 and 4 and returns slot 4's element.
        val min = h[SIZE_UPDATER.get(this)]!!
        min.setHeap(null as BaseAdEvent?)
        min.index = -1
        h[SIZE_UPDATER.get(this)] = null
        return min
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val parentIndex = (i - 1) / 2
            if (heap!!.get(parentIndex)!!.compareTo(heap!!.get(i)!!) <= 0) break
            swap(i, parentIndex)
            i = parentIndex
        }
    }

    fun swap(i: Int, j: Int) {
        val h = heap!!
        val temp = h[j]!!
        val other = h[i]!!
        h[i] = temp
        h[j] = other
        temp.index = i
        other.index = j
    }
}
