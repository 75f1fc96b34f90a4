package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.unit.Density
import modifier.ModifierNode

/**
 * Own-tree name for a layout node (Compose's LayoutNode) as the decompiled code reaches it: its
 * [density], its modifier chain from [head], its child layout nodes, the composition locals
 * provided where it was composed, and the [owner] it is attached to (null while detached).
 */
class a_2(@JvmField var density: Density) {
    @JvmField
    var head: ModifierNode? = null

    @JvmField
    val children: MutableList<a_2> = ArrayList()

    /** The layout node this one is a child of (null for the root or a detached node); i() reads it. */
    @JvmField
    var parent: a_2? = null

    fun i(): a_2? = parent

    @JvmField
    val locals: MutableMap<CompositionLocal<*>, Any?> = HashMap()

    /** Set by node.NodeUtils when draw, measure or semantics must run again; cleared by the owner. */
    @JvmField
    var invalidations: Int = 0

    @JvmField
    var owner: node.NodeOwner? = null

    fun isAttached(): Boolean = owner != null

    /** The measure and layout state of this node. */
    @JvmField
    val y0: layoutnodes.LayoutDelegate = layoutnodes.LayoutDelegate()

    /** The modifier chain of this node, from its head. */
    @JvmField
    val x0_3: layoutnodes.NodeChain = layoutnodes.NodeChain(this)

    /** Set while the node is deactivated (kept for reuse, not shown). */
    @JvmField
    var F0: Boolean = false

    /** Set when the global-position callbacks of this subtree must run again. */
    @JvmField
    var E0: Boolean = false

    /** Whether the node is placed: attached and not deactivated. */
    fun t(): Boolean = isAttached() && !F0

    /** The child layout nodes, as a vector. */
    fun l(): collection.ItemVector {
        val vector = collection.ItemVector(arrayOfNulls<Any?>(children.size))
        for (child in children) vector.add(child)
        return vector
    }

    /** Sets the density the node measures and draws with. */
    fun I(screenDensity: units.ScreenDensity) {
        density = Density(screenDensity.density, screenDensity.fontScale)
    }
}
