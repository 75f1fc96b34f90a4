package collection

/** A growable array of items used as a stack by the node walks. */
class ItemVector(initial: Array<out Any?>) {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(maxOf(initial.size, 1))

    @JvmField
    var size: Int = 0

    fun add(item: Any?): Boolean {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
        return true
    }

    fun removeAt(index: Int): Any? {
        val item = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return item
    }

    fun isNotEmpty(): Boolean = size != 0
}
