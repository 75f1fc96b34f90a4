package node

import androidx.compose.runtime.CompositionLocal
import modifier.ModifierNode

/** Helpers a modifier node uses to reach its layout node. */
object NodeUtils {
    const val INVALID_DRAW = 1
    const val INVALID_MEASURE = 2
    const val INVALID_SEMANTICS = 4

    /** The layout node of an attached node; throws when the node has none. */
    @JvmStatic
    fun requireLayoutNode(node: ModifierNode): NodeHost =
        checkNotNull(node.node.host) { "Cannot obtain node coordinator. Is the Modifier.Node attached?" }

    /** The value of [local] where the node's layout node was composed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> currentValueOf(node: ModifierNode, local: CompositionLocal<T>): T {
        check(node.node.isAttached) { "Cannot read CompositionLocal because the Modifier node is not currently attached." }
        return requireLayoutNode(node).locals[local] as T
    }

    @JvmStatic
    fun invalidateDraw(node: ModifierNode) {
        node.node.host?.let { it.invalidations = it.invalidations or INVALID_DRAW }
    }

    @JvmStatic
    fun invalidateMeasurement(node: ModifierNode) {
        node.node.host?.let { it.invalidations = it.invalidations or INVALID_MEASURE }
    }

    @JvmStatic
    fun invalidateSemantics(node: ModifierNode) {
        node.node.host?.let { it.invalidations = it.invalidations or INVALID_SEMANTICS }
    }
}
