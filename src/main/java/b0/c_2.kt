package b0

/** Own-tree name for Compose's BiasAlignment.Horizontal: a is the bias, -1 start, 0 center, 1 end. */
class c_2(@JvmField val a: Float)
