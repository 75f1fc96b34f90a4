package app.lambdas

import Z.z_2

/** A deferred action picked by [kind] on [target]. Kind 24: the snapshot observer sends out the changes it drained. */
class SwitchAction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            24 -> (target as z_2).d()
        }
    }
}
