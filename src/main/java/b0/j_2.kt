package b0

/** Own-tree name for the empty Modifier (Modifier.Companion): X is the instance. */
class j_2 private constructor() : m {
    override fun d(other: m): m = other

    companion object {
        @JvmField
        val X = j_2()
    }
}
