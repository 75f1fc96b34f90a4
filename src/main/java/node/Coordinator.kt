package node

import androidx.compose.ui.node.a_2

/** What a layout node is attached to: the observer its draws and layouts read state under. */
class NodeOwner {
    @JvmField
    val snapshotObserver = snapshots.StateObserver()
}

/** Reaching the owner of a layout node. */
object NodeOwners {
    @JvmStatic
    fun requireOwner(layoutNode: a_2): NodeOwner =
        checkNotNull(layoutNode.owner) { "LayoutNode should be attached to an owner" }
}

/**
 * Measures, places and draws one step of a layout node's modifier chain; [drawBlock] draws its
 * content on a canvas. [layerDrawSkipped] is true when the last layer draw found the node detached.
 */
class Coordinator(@JvmField val layoutNode: a_2, @JvmField val drawBlock: (graphics.CanvasHandle) -> Unit) {
    @JvmField
    var layerDrawSkipped: Boolean = false

    /** Set when a state the layer draw read has changed and the layer must draw again. */
    @JvmField
    var layerInvalid: Boolean = false

    companion object {
        /** Called with the coordinator when a state its layer draw read changes. */
        @JvmField
        val onLayerParamsChanged: (Any?) -> Any? = { coordinator ->
            (coordinator as Coordinator).layerInvalid = true
            Unit
        }
    }
}
