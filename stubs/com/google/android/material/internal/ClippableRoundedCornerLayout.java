/*
 * Stand-in for Material's com.google.android.material.internal.ClippableRoundedCornerLayout (newer
 * than the Material 1.4 served here; used by its search view): a FrameLayout whose corner radius
 * is kept for clipping.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.widget.FrameLayout;

public class ClippableRoundedCornerLayout extends FrameLayout {
    private float cornerRadius;

    public ClippableRoundedCornerLayout(Context context) {
        super(context);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void updateCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }
}
