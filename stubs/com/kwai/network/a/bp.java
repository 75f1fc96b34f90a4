/*
 * Stand-in for an obfuscated view of the Kuaishou (Kwai) ad SDK, com.kwai.network.a.bp (not
 * served): a(view, animator) applies the animated alpha.
 */
package com.kwai.network.a;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class bp extends View {
    public bp(Context context) {
        super(context);
    }

    public static void a(bp view, ValueAnimator animation) {
        view.setAlpha(animation.getAnimatedFraction());
    }
}
