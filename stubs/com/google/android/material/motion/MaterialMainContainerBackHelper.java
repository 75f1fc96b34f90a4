/*
 * Stand-in for Material's com.google.android.material.motion.MaterialMainContainerBackHelper (newer
 * than the Material 1.4 served here): b(layout, animator) is its corner-radius animation step.
 */
package com.google.android.material.motion;

import android.animation.ValueAnimator;
import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class MaterialMainContainerBackHelper {
    private MaterialMainContainerBackHelper() {
    }

    public static void b(ClippableRoundedCornerLayout layout, ValueAnimator animation) {
        layout.updateCornerRadius((Float) animation.getAnimatedValue());
    }
}
