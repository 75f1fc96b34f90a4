/*
 * Stand-in for Material's com.google.android.material.navigation.DrawerLayoutUtils (newer than the
 * Material 1.4 served here): a(drawer, animator) is its scrim fade step.
 */
package com.google.android.material.navigation;

import android.animation.ValueAnimator;
import android.graphics.Color;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerLayoutUtils {
    private DrawerLayoutUtils() {
    }

    public static void a(DrawerLayout drawer, ValueAnimator animation) {
        int alpha = Math.round(0x99 * (1f - animation.getAnimatedFraction()));
        drawer.setScrimColor(Color.argb(alpha, 0, 0, 0));
        drawer.invalidate();
    }
}
