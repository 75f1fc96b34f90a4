/*
 * Wraps an action so it runs only when a shared boolean state reads true at the moment of the
 * call, not at construction.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import Zb.C0_2;
import Zb.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the action only while the state holds true.
 */
public final class ConditionalInvoker implements Function0 {
    public final int variant;
    public final h0_2 state;
    public final Function0 onTrue;

    /**
     * variant comes last and only selects a switch branch; the captured state and action are never
     * reassigned.
     */
    public ConditionalInvoker(h0_2 state, Function0 onTrue, int variant) {
        this.variant = variant;
        this.state = state;
        this.onTrue = onTrue;
    }

    @Override
    public final Object invoke() {
        Function0 action = onTrue;
        h0_2 current = state;
        // Every branch, for 0, 1, 2 or any other number, applies the same check and returns Unit.
        switch (variant) {
            case 0:
                // The value is unboxed to boolean, so a null value throws NullPointerException,
                // and a state that is not a C0_2 fails the cast.
                if ((Boolean) ((C0_2) current).getValue()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if ((Boolean) ((C0_2) current).getValue()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if ((Boolean) ((C0_2) current).getValue()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                {
                    float size = AdWebViewScreenKt.defaultSize;
                    if ((Boolean) ((C0_2) current).getValue()) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
