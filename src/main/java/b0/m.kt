package b0

/** Own-tree name for Compose's Modifier: d(other) = then(other), the empty modifier j_2.X leaves the other side as it is. */
interface m {
    fun d(other: m): m = if (other === j_2.X) this else Combined(this, other)

    /** An outer modifier followed by an inner one. */
    class Combined(@JvmField val outer: m, @JvmField val inner: m) : m
}
