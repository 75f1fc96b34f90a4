package androidx.core.view

/** Own-tree name for a core view helper made for a view with a kind; [f0] holds the view it serves. */
class G_2(@JvmField val owner: Any?, @JvmField val kind: Int) {
    @JvmField
    var f0: Any? = null
}
