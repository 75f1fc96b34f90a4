package w0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.a_2
import androidx.compose.ui.unit.Density

/**
 * Own-tree name for Compose's ComposeUiNode companion, over this tree's layout node a_2: b builds a
 * node; e sets the composition locals provided where it is composed (a map of local to value), f
 * its measure policy and i its composite key hash (both kept in the node's locals under their own
 * keys).
 */
object j_2 {
    @JvmField
    val b: Function0<a_2> = { a_2(Density(1f)) }

    @JvmField
    val e: Function2<a_2, Any?, Unit> = { node, locals ->
        if (locals is Map<*, *>) {
            for ((local, value) in locals) {
                if (local is CompositionLocal<*>) node.locals[local] = value
            }
        }
    }

    @JvmField
    val f: Function2<a_2, Any?, Unit> = { node, policy -> node.locals[MeasurePolicyKey] = policy }

    @JvmField
    val i: Function2<a_2, Int, Unit> = { node, keyHash -> node.locals[KeyHashKey] = keyHash }

    private val MeasurePolicyKey = androidx.compose.runtime.staticCompositionLocalOf<Any?> { null }
    private val KeyHashKey = androidx.compose.runtime.staticCompositionLocalOf<Any?> { null }
}
