package node

import collection.ItemVector
import modifier.ModifierNode

/** Steps of the depth-first walks over modifier chains. */
object NodeTraversal {
    /** Pushes the chain heads of the child layout nodes of [node]'s layout node. */
    @JvmStatic
    fun addChildren(vector: ItemVector, node: ModifierNode) {
        val host = node.node.host ?: return
        for (child in host.children) {
            child.head?.let { vector.add(it) }
        }
    }

    /** Takes the last pushed node, or null when [vector] is null or empty. */
    @JvmStatic
    fun pop(vector: ItemVector?): ModifierNode? {
        if (vector == null || vector.size == 0) return null
        return vector.removeAt(vector.size - 1) as ModifierNode?
    }
}
