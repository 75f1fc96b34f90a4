package layoutnodes

import androidx.compose.ui.node.a_2
import modifier.ModifierNode

/** The modifier chain of a layout node; [e] is its head (an empty node while the chain is empty), [d] its tail. */
class NodeChain(private val layoutNode: a_2) {
    private val emptyHead = ModifierNode()

    val e: ModifierNode
        get() = layoutNode.head ?: emptyHead

    /** The tail of the chain: its last node, the head itself while the chain has one node. */
    val d: ModifierNode
        get() {
            var node = e
            while (true) node = node.child ?: return node
        }
}
