package callbacks

import graphics.CanvasHandle
import node.Coordinator

/** A zero-argument step on a coordinator; kind 8 draws it on [canvas]. */
class CoordinatorCallback(@JvmField val kind: Int, @JvmField val coordinator: Coordinator, @JvmField val canvas: CanvasHandle) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            8 -> coordinator.drawBlock.invoke(canvas)
            else -> throw errors.NoMatchException(kind)
        }
        return Unit
    }
}
