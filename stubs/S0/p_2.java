/* Stand-in for an obfuscated Compose UI internal, renamed by the app: a(factory, modifier, update, composer, changed, defaults) is AndroidView, handed on to the real one through the wrapped composer. */
package S0;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class p_2 {
    private p_2() {
    }

    @SuppressWarnings("unchecked")
    public static void a(Function1 factory, Modifier modifier, Function1 update, P.s_2 composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView((Function1<? super Context, ? extends View>) factory, modifier,
                (Function1<? super View, Unit>) update, composer.composer, changed, defaults);
    }
}
