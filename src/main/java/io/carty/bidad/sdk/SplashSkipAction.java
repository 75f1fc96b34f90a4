/*
 * Countdown skip control for a splash ad. When the countdown closes on its own, it cancels the
 * pending countdown task, reports the close with zero coordinates, notifies the ad listener and
 * finishes the splash activity. Each step is skipped when its object is null.
 */
package io.carty.bidad.sdk;

import android.content.Context;

import io.carty.bidad.sdk.internal.adverts.ui.CTSplashActivity;

public final class SplashSkipAction extends SkipCountdownView {
    public final SplashAdImpl ad;

    public SplashSkipAction(SplashAdImpl ad, Context context, AdEventContext listener, SplashAdImpl owner) {
        super(context, listener, owner);
        this.ad = ad;
    }

    @Override
    public final void onAutoClose() {
        // Cancel the pending countdown
        if (countdownTask != null) {
            ThreadManager.getInstance().mainHandler.removeCallbacks(countdownTask);
        }

        // Report the close, notify the listener and finish the splash screen
        if (ad.reporter != null) {
            ad.reporter.reportCloseAd(0f, 0f);
        }
        if(ad.listenerHolder != null) {
            ad.listenerHolder.onAdClosed();
        }
        if(ad.splashActivity != null) {
            ad.splashActivity.finish();
        }
    }
}
