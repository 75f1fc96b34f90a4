package io.carty.bidad.sdk;

import android.os.CountDownTimer;

/**
 * Counts down one refresh interval of a banner, then asks the controller for the next ad.
 */
public final class RefreshCountdownTimer extends CountDownTimer {
    public final BannerRefreshController controller;

    public RefreshCountdownTimer(BannerRefreshController controller, long interval) {
        super(interval, 1000L);
        this.controller = controller;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        controller.refreshAd();
    }
}
