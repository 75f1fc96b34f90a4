/*
 * Stand-in for the TaurusX ad SDK's com.taurusx.tax.ui.CircularProgressBar (not served):
 * z(bar, animator) sets the animated progress.
 */
package com.taurusx.tax.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class CircularProgressBar extends View {
    private float progress;

    public CircularProgressBar(Context context) {
        super(context);
    }

    public static void z(CircularProgressBar bar, ValueAnimator animation) {
        bar.progress = (Float) animation.getAnimatedValue();
        bar.invalidate();
    }
}
