package holders

/** Holds up to [size] items. */
class SizedHolder(@JvmField val size: Int) {
    @JvmField
    val items = ArrayList<Any?>(size)
}
