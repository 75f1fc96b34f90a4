/* Stand-in for an obfuscated Compose runtime internal, renamed by the app: b(composer, key, block) is composableLambda: it wraps block, a lambda of the renamed composer and the changed flags, as a tracked composable lambda of the real composer. */
package X;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class i_2 {
    private i_2() {
    }

    @SuppressWarnings("unchecked")
    public static ComposableLambda b(P.n_2 composer, int key, Object block) {
        P.s_2 outer = (P.s_2) composer;
        Function2<Object, Object, Object> body = (Function2<Object, Object, Object>) block;
        Function2<Composer, Integer, Object> adapter = (c, changed) -> body.invoke(c == outer.composer ? outer : new P.s_2(c), changed);
        return ComposableLambdaKt.composableLambda(outer.composer, key, true, adapter);
    }
}
