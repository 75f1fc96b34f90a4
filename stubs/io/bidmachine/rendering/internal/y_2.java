/*
 * Stand-in for an obfuscated helper of the BidMachine rendering SDK,
 * io.bidmachine.rendering.internal.y_2 (not served): b(drawable, animator) applies the animated
 * fraction as the drawable's alpha.
 */
package io.bidmachine.rendering.internal;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

public final class y_2 {
    private y_2() {
    }

    public static void b(Drawable drawable, ValueAnimator animation) {
        drawable.setAlpha(Math.round(255 * animation.getAnimatedFraction()));
        drawable.invalidateSelf();
    }
}
