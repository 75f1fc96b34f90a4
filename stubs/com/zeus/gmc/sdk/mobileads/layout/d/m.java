/*
 * Stand-in for an obfuscated animated view of the Xiaomi ad SDK, com.zeus.gmc.sdk.mobileads.layout.d.m
 * (not served): a(animator) applies the animated fraction as alpha.
 */
package com.zeus.gmc.sdk.mobileads.layout.d;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class m extends View {
    public m(Context context) {
        super(context);
    }

    public void a(ValueAnimator animation) {
        setAlpha(animation.getAnimatedFraction());
    }
}
