package B0

/** Own-tree name for Compose's semantics modifier: a(modifier, properties) adds the semantics properties sets. */
object i_2 {
    @JvmStatic
    fun a(modifier: b0.m, properties: Function1<Any?, Unit>): b0.m = modifier.d(Semantics(properties))

    /** The semantics element: a sets the properties on the receiver it is given. */
    class Semantics(@JvmField val a: Function1<Any?, Unit>) : b0.k_2
}
