package io.carty.bidad.sdk;

import android.content.Context;

public abstract class DimenUtil {
    /** dp to whole pixels, rounded; 0 without a context. */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
