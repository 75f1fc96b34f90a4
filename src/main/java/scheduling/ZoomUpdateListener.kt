package scheduling

/**
 * An element of a [app.collections2.BinaryHeap]: it knows the heap that holds it and its slot there,
 * and orders itself against the other elements.
 */
interface ZoomUpdateListener : Comparable<ZoomUpdateListener> {
    var index: Int

    fun setHeap(heap: BaseAdEvent?)
}
