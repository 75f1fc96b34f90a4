/*
 * A static Java entry point for the Compose Crossfade over a Transition, handing every argument
 * through to CrossfadeKt.
 */
package crossfading;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Crossfade composables, handed on to androidx.compose.animation.Crossfade. */
public final class CrossfadeComposables {
    /**
     * There are no instances; the class only holds the static forwarder.
     */
    private CrossfadeComposables() {
    }

    /** Fades between the contents of the transition's states, keyed by [contentKey]. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void crossfade(Transition transition, Modifier modifier, FiniteAnimationSpec animationSpec,
                                 Object contentKey, Function3 content, Composer composer, int changed) {
        // The cast is needed because Crossfade takes the key as a function of the state. The
        // trailing 0 marks no argument as defaulted, so modifier, spec and key are used as given.
        CrossfadeKt.Crossfade(transition, modifier, animationSpec, (Function1) contentKey, content, composer, changed, 0);
    }
}
