package lists

/** A shared list of string items that callers fill and read. */
object StringLists {
    @JvmField
    val ITEMS: MutableList<String> = ArrayList()
}
