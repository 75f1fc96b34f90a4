package layoutnodes

import androidx.compose.ui.node.a_2

/** A modifier node told when its layout node has its final position (Compose's GlobalPositionAwareModifierNode). */
interface PositionAwareNode {
    fun onGloballyPositioned(coordinates: a_2)
}
