package F

import P.s_2

/**
 * Own-tree name for Compose's Box helpers: c(alignment, propagateMinConstraints) is the box measure
 * policy, remembered in the composition until either input changes.
 */
object n_2 {
    @JvmStatic
    fun c(alignment: Any, propagateMinConstraints: Boolean, composer: s_2): Policy {
        composer.S(56522820)
        val changed = composer.g(alignment) or composer.g(propagateMinConstraints)
        var policy = composer.J()
        if (changed || policy === P.m.a) {
            policy = Policy(alignment, propagateMinConstraints)
            composer.d0(policy)
        }
        composer.t(false)
        return policy as Policy
    }

    /** A box measure policy: children placed by alignment a; b passes the minimum constraints on. */
    class Policy(@JvmField val a: Any, @JvmField val b: Boolean)
}
