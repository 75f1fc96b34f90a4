/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.f1_2; AppLovin is not served):
 * a(owner, view, container, observer, listener) moves the ad view into its container once laid out.
 */
package com.applovin.impl;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class f1_2 {
    public G_2 lastListener;

    public static void a(f1_2 owner, View view, FrameLayout container, ViewTreeObserver observer, G_2 listener) {
        if (view.getParent() instanceof ViewGroup && view.getParent() != container) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getParent() == null) {
            container.addView(view);
        }
        owner.lastListener = listener;
    }
}
