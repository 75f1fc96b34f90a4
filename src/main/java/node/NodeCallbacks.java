package node;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.NodeLocals;

/** Factory and setters for emitting layout nodes, handed on to androidx.compose.ui.node.ComposeUiNode. */
public final class NodeCallbacks {
    private NodeCallbacks() {
    }

    /** Creates a layout node. */
    public static final Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();

    /** Sets the node's materialized modifier. */
    public static final Function2<ComposeUiNode, Modifier, Unit> modifierSetter =
            ComposeUiNode.Companion.getSetModifier();

    /** Sets the node's measure policy. */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> measurePolicySetter =
            ComposeUiNode.Companion.getSetMeasurePolicy();

    /** Sets the node's density, layout direction and view configuration from the composition. */
    public static final Function2<ComposeUiNode, NodeLocals, Unit> localsSetter = (node, locals) -> {
        ComposeUiNode.Companion.getSetDensity().invoke(node, locals.density);
        ComposeUiNode.Companion.getSetLayoutDirection().invoke(node, locals.layoutDirection);
        ComposeUiNode.Companion.getSetViewConfiguration().invoke(node, locals.viewConfiguration);
        return Unit.INSTANCE;
    };

    /**
     * Records the composite key hash on the node. Layout nodes of this Compose version keep no key
     * hash, so nothing is written.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> keyHashSetter = (node, hash) -> Unit.INSTANCE;
}
