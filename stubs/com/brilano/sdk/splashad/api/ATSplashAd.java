/*
 * Stand-in for TopOn (AnyThink) SDK, renamed into com.brilano.sdk by the app: not served here. Plain stand-in: loadAd fills or not by the unit id (StandInAds); show adds nothing to the
 * container and reports show, then dismiss (type 1, the ad's own end).
 */
package com.brilano.sdk.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.core.api.StandInAds;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private volatile boolean ready;
    private volatile boolean destroyed;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            AdError error = StandInAds.fillError(placementId);
            ready = error == null;
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onAdLoaded(false);
            } else {
                listener.onNoAdError(error);
            }
        });
    }

    public boolean isAdReady() {
        return ready && !destroyed;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(isAdReady(), isAdReady() ? new ATAdInfo(placementId) : null);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!isAdReady()) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAds.MAIN.post(() -> {
            if (listener != null) {
                listener.onAdShow(info);
                listener.onAdDismiss(info, new ATSplashAdExtraInfo(1));
            }
        });
    }

    public void onDestory() {
        destroyed = true;
        ready = false;
    }
}
