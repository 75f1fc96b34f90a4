package R

/**
 * The list view that [GrowableArrayList.asList] hands out: reads and writes go straight through to
 * the backing array list, so the view always shows its current contents.
 */
class ArrayListView(@JvmField val owner: GrowableArrayList) : AbstractMutableList<Any>(), RandomAccess {

    override val size: Int
        get() = owner.size

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): Any {
        if (index < 0 || index >= owner.size) throw IndexOutOfBoundsException("Index $index, size ${owner.size}")
        return owner.elements[index] as Any
    }

    override fun set(index: Int, element: Any): Any {
        val old = get(index)
        owner.elements[index] = element
        return old
    }

    override fun add(index: Int, element: Any) {
        owner.insertAt(index, element)
    }

    override fun removeAt(index: Int): Any {
        val old = get(index)
        owner.removeAt(index)
        return old
    }

    override fun contains(element: Any): Boolean = owner.contains(element)

    override fun clear() {
        owner.removeRange(0, owner.size)
    }
}
