package b0

/** Own-tree name for Compose's ComposedModifier: Z builds the modifier from (Modifier, composer, changed) when it is materialized. */
open class g_2(@JvmField val Z: Function3<*, *, *, *>) : k_2
