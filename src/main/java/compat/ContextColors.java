package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The app's name for ContextCompat.getColor: the colour of a resource id in the context's theme.
 */
public final class ContextColors {
    private ContextColors() {
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
