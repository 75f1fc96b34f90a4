package semantics

import androidx.compose.ui.semantics.contentDescription

/** The receiver of a semantics block (Compose's SemanticsPropertyReceiver). */
typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** A value a semantics block describes its node with. */
class SemanticsValue(@JvmField val value: Any?)

/** Property setters of semantics blocks. */
object SemanticsSetters {
    /** Describes the node with [value] (its content description). */
    @JvmStatic
    fun assign(receiver: SemanticsReceiver, value: Any?) {
        receiver.contentDescription = value.toString()
    }
}
