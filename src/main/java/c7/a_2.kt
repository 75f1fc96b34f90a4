package c7

import P.s_2

/**
 * A merged composable under a renamed name: a is Spacer, a layout with no content that takes only
 * the room its modifier gives it. Its group records the modifier, so a changed modifier
 * recomposes it.
 */
object a_2 {
    @JvmStatic
    fun a(composer: s_2, modifier: b0.m) {
        composer.S(-72882467)
        composer.g(modifier)
        composer.t(false)
    }
}
