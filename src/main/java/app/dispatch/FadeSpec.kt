package app.dispatch

import animation.AnimSpec

/** A fade: the alpha it starts from (enter) or ends at (exit), and its spec, or null for the default. */
class FadeSpec(
    @JvmField val alpha: Float,
    @JvmField val animationSpec: AnimSpec?,
)

/** What an enter or exit transition is made of; only the fade is used here. */
class TransitionData(@JvmField val fade: FadeSpec?)
