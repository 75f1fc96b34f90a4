package focus

import modifier.ModifierNode

/** A node that can take focus; [fetchProperties] says whether it may. */
open class FocusTarget : ModifierNode() {
    @JvmField
    var properties: FocusProperties = FocusProperties()

    /** True while this node holds focus. */
    @JvmField
    var focused: Boolean = false

    init {
        kindSet = 0x400
        aggregateChildKindSet = 0x400
    }

    /** The focus properties in force for this node. */
    open fun fetchProperties(): FocusProperties = properties

    /** Adds this target to the targets [request] moves focus to. */
    fun register(request: FocusRequest) {
        request.targets.add(this)
    }

    /** Gives this node focus and takes it from every other target of its layout tree's owner. */
    fun takeFocus(): Boolean {
        if (!fetchProperties().canFocus) return false
        FocusRequest.current?.focused = false
        focused = true
        FocusRequest.current = this
        return true
    }
}

/** What a focus target allows. */
class FocusProperties(@JvmField var canFocus: Boolean = true)

/** The focus targets a requester has collected. */
class FocusRequest {
    @JvmField
    val targets: MutableList<FocusTarget> = ArrayList()

    companion object {
        /** The target holding focus now. */
        @JvmStatic
        var current: FocusTarget? = null
    }
}

/** How a focus search treats nodes that cannot take focus. */
enum class FocusMode {
    DEFAULT,
}

/** Moves focus from a target to one of its focusable descendants. */
object FocusTraversal {
    /** Direction 7 enters the target: the first focusable target found below it takes focus. */
    @JvmStatic
    fun moveFocus(target: FocusTarget, direction: Int, mode: FocusMode): Boolean {
        val host = target.node.host ?: return false
        val pending = ArrayDeque(host.children)
        while (pending.isNotEmpty()) {
            val child = pending.removeFirst()
            var cur: ModifierNode? = child.head
            while (cur != null) {
                if (cur is FocusTarget && cur.fetchProperties().canFocus) return cur.takeFocus()
                cur = cur.child
            }
            pending.addAll(child.children)
        }
        return false
    }
}
