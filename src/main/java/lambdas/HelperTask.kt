package lambdas

import app.multi.MixedHelper

/**
 * A no-argument task whose body depends on [kind]. Kind 21: the event handlers of a MixedHelper of kind 22
 * (its primary set), taken once into a list in their set order.
 */
class HelperTask(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            21 -> ((owner as MixedHelper).primary as Set<*>).toList()
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
