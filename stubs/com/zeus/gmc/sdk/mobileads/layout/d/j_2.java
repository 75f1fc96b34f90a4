/*
 * Stand-in for an obfuscated animated view of the Xiaomi ad SDK, com.zeus.gmc.sdk.mobileads.layout.d.j_2
 * (not served): a(animator) applies the animated fraction as alpha.
 */
package com.zeus.gmc.sdk.mobileads.layout.d;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class j_2 extends View {
    public j_2(Context context) {
        super(context);
    }

    public void a(ValueAnimator animation) {
        setAlpha(animation.getAnimatedFraction());
    }
}
