package Z

/**
 * Own-tree name for Compose's StateObjectImpl: e holds the reader kinds (bit flags) the state was
 * read in; h(kind) tells whether it was read in that kind (1 composition, 4 snapshot observer).
 */
open class E_2 {
    @JvmField
    var e: Int = 0

    fun h(kind: Int): Boolean = (e and kind) != 0
}
