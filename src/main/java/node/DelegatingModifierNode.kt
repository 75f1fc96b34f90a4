package node

import modifier.ModifierNode

/** A node that hands its work to a chain of delegate nodes starting at [delegate]. */
open class DelegatingModifierNode : ModifierNode() {
    @JvmField
    var delegate: ModifierNode? = null

    /** Adds [delegateNode] to the front of the delegates; its kinds join this node's kind set. */
    fun <T : ModifierNode> delegate(delegateNode: T): T {
        delegateNode.node = this
        delegateNode.child = delegate
        delegate = delegateNode
        kindSet = kindSet or delegateNode.kindSet
        aggregateChildKindSet = aggregateChildKindSet or delegateNode.kindSet
        return delegateNode
    }
}
