package interop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.jvm.functions.Function1;

/** Hosts an Android View in a composition, handed on to androidx.compose.ui.viewinterop.AndroidView. */
public final class ViewInterop {
    private ViewInterop() {
    }

    /**
     * Creates the view with [factory] and applies [update] to it; [onReset] runs when the view is
     * reused and [onRelease] when it leaves the composition.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void hostView(Object factory, Modifier modifier, Object onReset, Object onRelease,
                                Object update, Composer composer, int changed) {
        // AndroidView takes onReset before the modifier, so only the force bit of the changed
        // flags carries over; the per-parameter bits would point at the wrong parameters.
        AndroidView_androidKt.AndroidView((Function1) factory, (Function1) onReset, modifier, (Function1) onRelease, (Function1) update, composer, changed & 1, 0);
    }
}
