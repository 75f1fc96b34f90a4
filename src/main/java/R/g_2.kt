package R

/**
 * Own-tree name for Compose's MutableVector as a stack of nodes, kept in this tree's
 * GrowableArrayList: Z is the size, b adds at the end, i() tells it is not empty, k removes at an
 * index and returns the element.
 */
class g_2(elements: Array<out Any?>) {
    @Suppress("UNCHECKED_CAST")
    private val list = GrowableArrayList(elements as Array<Any?>)

    val Z: Int
        get() = list.size

    fun b(element: Any?) = list.add(element)

    fun i(): Boolean = list.isNotEmpty()

    fun k(index: Int): Any? = list.removeAt(index)
}
