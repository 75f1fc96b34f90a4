/* Stand-in for an obfuscated Compose runtime internal, renamed by the app; Compose is not built here. D = mutableStateOf: a holder of one value; z = invalidApplier; I = Updater.set, through the wrapped composer; f = SideEffect; d = LaunchedEffect; L = updateChangedFlags. */
package P;

import java.util.concurrent.atomic.AtomicReference;

public final class y_2 {
    private y_2() {}

    public static AtomicReference<Object> D(Object value) {
        return new AtomicReference<>(value);
    }

    /** Thrown when a node-emitting composable meets an applier of another kind. */
    public static void z() {
        throw new IllegalStateException("Invalid applier");
    }

    /** Sets value on the node being emitted through block (Updater.set). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void I(s_2 composer, Object value, kotlin.jvm.functions.Function2 block) {
        if (composer.getO() || !java.util.Objects.equals(composer.J(), value)) {
            composer.d0(value);
            composer.composer.apply(value, block);
        }
    }

    /** Runs effect after the composition is applied (SideEffect). */
    public static void f(kotlin.jvm.functions.Function0<kotlin.Unit> effect, s_2 composer) {
        composer.composer.recordSideEffect(effect);
    }

    /** Runs block in a coroutine while key stays the same in the composition (LaunchedEffect). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(s_2 composer, Object key, kotlin.jvm.functions.Function2 block) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer.composer, 0);
    }

    /** The changed flags a restarted group passes on to its own call (updateChangedFlags). */
    public static int L(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
