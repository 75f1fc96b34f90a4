/*
 * Triggers the splash ad's exposure handling for its container as soon as the watched view is
 * attached to a window; detaching a view does nothing.
 */
package io.carty.bidad.sdk;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final SplashAdImpl ad;
    public final ViewGroup container;

    public AttachStateListener(SplashAdImpl ad, ViewGroup container) {
        this.ad = ad;
        this.container = container;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        ad.handleExpose(container);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {

    }
}
