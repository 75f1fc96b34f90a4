package R

/**
 * Own-tree name for Compose's IdentityArraySet: X is the count, Y the backing array (only the
 * first X slots hold elements); elements are compared by identity.
 */
class c_2 : AbstractMutableSet<Any?>() {
    @JvmField
    var X = 0

    @JvmField
    var Y: Array<Any?> = arrayOfNulls(16)

    override val size: Int
        get() = X

    override fun add(element: Any?): Boolean {
        if (contains(element)) return false
        if (X == Y.size) Y = Y.copyOf(X * 2)
        Y[X++] = element
        return true
    }

    override fun contains(element: Any?): Boolean {
        for (i in 0 until X) if (Y[i] === element) return true
        return false
    }

    override fun iterator(): MutableIterator<Any?> = object : MutableIterator<Any?> {
        private var index = 0

        override fun hasNext() = index < X

        override fun next(): Any? {
            if (index >= X) throw NoSuchElementException()
            return Y[index++]
        }

        override fun remove() {
            index--
            System.arraycopy(Y, index + 1, Y, index, X - index - 1)
            Y[--X] = null
        }
    }
}
