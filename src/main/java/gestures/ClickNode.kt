package gestures

import androidx.compose.runtime.CompositionLocal
import node.NodeUtils
import modifier.ModifierNode

/** The press handling node of a clickable element. */
open class ClickNode : ModifierNode() {
    /** The value of [local] where this node was composed. */
    fun readLocal(local: CompositionLocal<*>): Any? = NodeUtils.currentValueOf(this, local)
}

/** The node of a focus requester element; [node] starts its delegation chain. */
open class FocusRequestNode : ModifierNode()
