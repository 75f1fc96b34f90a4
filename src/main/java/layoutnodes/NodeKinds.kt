package layoutnodes

import androidx.compose.ui.node.a_2
import collection.ItemVector
import modifier.ModifierNode
import node.NodeTraversal

/** Node-kind helpers of the modifier chain walks. */
object NodeKinds {
    /**
     * The layout node that places [node] (what its position-aware callback is given). [kind] is the
     * kind bit the node was reached for; the node must carry it.
     */
    @JvmStatic
    fun requireCoordinator(node: ModifierNode, kind: Int): a_2 {
        check(node.node.kindSet and kind != 0) { "node does not carry kind $kind" }
        return checkNotNull(node.node.host) { "node is not attached to a layout node" }
    }

    /** Takes the last pushed node, or null when [vector] is null or empty. */
    @JvmStatic
    fun pop(vector: ItemVector?): ModifierNode? = NodeTraversal.pop(vector)
}
