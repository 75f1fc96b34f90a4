/*
 * Maps enter and exit specs to fade values for a visibility animation. Case 0 turns a transition
 * segment into an animation spec: an entering segment uses the fade from [first], an exiting
 * segment uses the fade from [second], and DefaultSpecs.fadeSpec is used when no fade or spec is
 * set. Case 1 turns a visibility state into an alpha value.
 */
package app.dispatch

import animation.StateSegment

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Picks the fade spec for a visibility change, or the alpha for a visibility state.
class ResLayout(val first: EnterSpec, val second: ExitSpec, val caseIndex: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Any caseIndex other than 0 is treated as the alpha case.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val segment = p1 as StateSegment
                val preEnter = VisibilityState.PreEnter
                val visible = VisibilityState.Visible
                val spec: animation.AnimSpec
                // The entering pair is checked before the exiting one. A segment matching neither
                // also gets the default spec.
                if (segment.isTransitioningTo(preEnter, visible)) {
                    val fade = first.data.fade
                    if (fade != null) {
                        val fadeSpec = fade.animationSpec
                        if (fadeSpec != null) {
                            return fadeSpec
                        }
                    }
                    spec = DefaultSpecs.fadeSpec
                } else if (segment.isTransitioningTo(visible, VisibilityState.PostExit)) {
                    val fade = second.data.fade
                    if (fade != null) {
                        val fadeSpec = fade.animationSpec
                        if (fadeSpec != null) {
                            return fadeSpec
                        }
                    }
                    spec = DefaultSpecs.fadeSpec
                } else {
                    spec = DefaultSpecs.fadeSpec
                }
                return spec
            }
            else -> {
                // Ordinal 0 takes the enter fade's alpha and ordinal 2 the exit fade's; ordinal 1,
                // or a missing fade, keeps 1.0. For example, an enter fade with alpha 0.3 gives
                // 0.3 for ordinal 0. Any other ordinal throws NoMatchException.
                val ordinal = (p1 as VisibilityState).ordinal
                var alpha = 1.0F
                when (ordinal) {
                    0 -> {
                        val fade = first.data.fade
                        if (fade != null) {
                            alpha = fade.alpha
                        }
                    }
                    1 -> {
                        // fully visible
                    }
                    2 -> {
                        val fade = second.data.fade
                        if (fade != null) {
                            alpha = fade.alpha
                        }
                    }
                    else -> throw errors.NoMatchException(0)
                }
                return alpha
            }
        }
    }
}
