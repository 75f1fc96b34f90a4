package w0

import b0.l_2
import node.NodeHost
import node.NodeUtils

/**
 * Own-tree name for Compose's node-walking helpers over a stack of nodes: b pops the last node
 * pushed (null when there is none), a pushes the chain heads of the child layouts of a node's
 * layout node, e gives the layout node a node is attached to.
 */
object n_2 {
    @JvmStatic
    fun b(stack: R.g_2?): l_2? =
        if (stack == null || stack.Z == 0) null else stack.k(stack.Z - 1) as l_2?

    @JvmStatic
    fun a(stack: R.g_2, node: l_2) {
        val host = node.node.host ?: return
        for (child in host.children) {
            child.head?.let { stack.b(it) }
        }
    }

    @JvmStatic
    fun e(node: l_2): NodeHost = NodeUtils.requireLayoutNode(node)
}
