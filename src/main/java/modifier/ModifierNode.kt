package modifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * One node of a modifier chain (Compose's Modifier.Node as the decompiled code walks it): [kindSet]
 * holds the kind bits of this node, [aggregateChildKindSet] those of this node and every node after
 * it, [child] is the next node of the chain.
 */
open class ModifierNode {
    /** The node itself; a delegating node's delegates point here at the node that owns them. */
    @JvmField
    var node: ModifierNode = this

    @JvmField
    var kindSet: Int = 0

    @JvmField
    var aggregateChildKindSet: Int = 0

    @JvmField
    var parent: ModifierNode? = null

    @JvmField
    var child: ModifierNode? = null

    /** The layout node this chain belongs to, set when the node is attached. */
    @JvmField
    var host: node.NodeHost? = null

    @JvmField
    var isAttached: Boolean = false

    private var scope: CoroutineScope? = null

    /** A scope that lives while the node is attached and is cancelled when it detaches. */
    fun nodeScope(): CoroutineScope =
        scope ?: CoroutineScope(Dispatchers.Main.immediate + Job()).also { scope = it }

    /** Attaches this node to [host] and runs [onAttach]. */
    fun attach(host: node.NodeHost?) {
        check(!isAttached) { "node attached multiple times" }
        this.host = host
        isAttached = true
        onAttach()
    }

    /** Runs [onDetach], cancels the node scope and leaves the host. */
    fun detach() {
        check(isAttached) { "Cannot detach a node that is not attached" }
        onDetach()
        scope?.cancel()
        scope = null
        isAttached = false
    }

    /** Links [next] after this node and updates the aggregate kind sets of the chain. */
    fun setNext(next: ModifierNode?) {
        child = next
        next?.parent = this
        var cur: ModifierNode? = this
        while (cur != null) {
            cur.aggregateChildKindSet = cur.kindSet or (cur.child?.aggregateChildKindSet ?: 0)
            cur = cur.parent
        }
    }

    open fun onAttach() {
    }

    open fun onDetach() {
    }

    open fun onReset() {
    }

    /** Called when the node leaves its chain for good. */
    open fun onRemoved() {
    }
}
