package viewinterop;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hosts an Android view in a composition: render(factory, modifier, update, composer, changed,
 * defaults) is compose-ui's AndroidView; a null modifier or update takes AndroidView's default
 * (bit 2 and 4 of defaults).
 */
public final class AndroidViewHost {
    private AndroidViewHost() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void render(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        int mask = defaults;
        if (modifier == null) {
            modifier = Modifier.Companion;
            mask |= 2;
        }
        if (update == null) {
            update = AndroidView_androidKt.getNoOpUpdate();
            mask |= 4;
        }
        AndroidView_androidKt.AndroidView((Function1<? super Context, ? extends View>) factory, modifier,
                (Function1<? super View, Unit>) update, composer, changed, mask);
    }
}
