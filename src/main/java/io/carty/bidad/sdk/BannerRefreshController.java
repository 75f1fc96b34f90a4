/*
 * Drives repeated banner reloads for one CTBannerView and CTAdRequest. startRefreshCountdown runs
 * a RefreshCountdownTimer for the given interval. refreshAd starts a fresh BannerLoader, and its
 * outcome goes to a RefreshLoadListener bound to this controller. A failed refresh reloads at once
 * through onRefreshLoadFailed. Two atomic flags are shared across these calls: isDestroyed blocks
 * new countdowns and loads, and isLoading stops a second load from starting while one is flagged.
 */
package io.carty.bidad.sdk;

import android.os.CountDownTimer;
import android.util.Log;

import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.banner.CTBannerAdListener;
import io.carty.bidad.sdk.openapi.banner.CTBannerView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BannerRefreshController implements LayoutIds {
    public final CTBannerView bannerView;
    public final CTAdRequest adRequest;
    public BannerAdImpl currentLoader;
    public BannerAdImpl pendingLoader;
    public CTBannerAdListener adListener;
    public long refreshInterval;
    public RefreshCountdownTimer refreshCountdown;
    public int loadCount;
    /**
     * Set by refreshAd when a load begins; while it is true, further refreshAd calls only log and
     * return.
     */
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Checked by refreshAd and startRefreshCountdown; once it is true, neither starts anything
     * new.
     */
    public final AtomicBoolean isDestroyed = new AtomicBoolean(false);
    // Posted on the main handler to trigger the next refresh
    public final Runnable refreshRunnable = () -> refreshAd();

    public BannerRefreshController(CTBannerView bannerView, CTAdRequest adRequest) {
        this.bannerView = bannerView;
        this.adRequest = adRequest;
    }

    public final void cancelRefreshCountdown() {
        if (CartyLog.isLogEnabled()) {
            Log.i("CTBannerRefreshController", "cancelRefreshCountdown");
        }

        // Both the countdown and any refreshRunnable already posted on the main handler are
        // cleared, so neither can trigger the next refresh after this returns.
        CountDownTimer countdown = this.refreshCountdown;
        if (countdown != null) {
            countdown.cancel();
        }

        this.refreshCountdown = null;
        if (this.refreshRunnable != null) {
            ThreadManager.getInstance().mainHandler.removeCallbacks(this.refreshRunnable);
        }

    }

    public final void onRefreshLoadFailed() {
        if (CartyLog.isLogEnabled()) {
            Log.i("CTBannerRefreshController", "refreshLoadFailed refreshAd");
        }

        this.refreshAd();
    }

    public final void refreshAd() {
        if (this.isDestroyed.get()) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTBannerRefreshController", "refreshAd destroyed return");
            }

        } else {
            // compareAndSet claims the loading flag atomically, so two callers racing here start
            // only one BannerLoader; the loser falls through to the debug log below.
            if (this.isLoading.compareAndSet(false, true)) {
                if (CartyLog.isLogEnabled()) {
                    Log.i("CTBannerRefreshController", "refreshAd");
                }

                // A refresh already posted on the main handler is dropped, because this load
                // replaces it.
                if (this.refreshRunnable != null) {
                    ThreadManager.getInstance().mainHandler.removeCallbacks(this.refreshRunnable);
                }

                BannerLoader loader = new BannerLoader(this.bannerView, this.adRequest);
                // Each refresh uses a new BannerLoader, and its result returns through a
                // RefreshLoadListener that holds this controller.
                loader.load(new RefreshLoadListener(this));
                return;
            }

            if (CartyLog.isLogEnabled()) {
                Log.d("CTBannerRefreshController", "refreshAd ad isLoading");
            }
        }
    }

    public final void startRefreshCountdown(long interval) {
        if (this.isDestroyed.get()) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTBannerRefreshController", "refreshLoadFailed destroyed return");
            }

        } else {
            // Cancelling first keeps a single countdown alive; calling this twice restarts the
            // interval instead of stacking timers.
            this.cancelRefreshCountdown();
            String log = "startRefreshCountdown interval:" + interval;
            if (CartyLog.isLogEnabled()) {
                Log.i("CTBannerRefreshController", log);
            }

            this.refreshCountdown = new RefreshCountdownTimer(this, interval);
            this.refreshCountdown.start();
        }
    }
}
