/*
 * A listener run once the activity has a context (AndroidX's OnContextAvailableListener), under
 * the method name injectInto that the activity injectors implement.
 */
package contextaware;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface ContextAvailableListener extends OnContextAvailableListener {
    void injectInto(Context context);

    @Override
    default void onContextAvailable(Context context) {
        injectInto(context);
    }
}
