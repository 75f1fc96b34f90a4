/*
 * Stand-in for TopOn (AnyThink) SDK, renamed into com.brilano.sdk by the app: not served here. Plain stand-in: load fills or not by the unit id (StandInAds); show plays through at once:
 * start, reward, end, close.
 */
package com.brilano.sdk.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.core.api.StandInAds;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private volatile boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load(Context context) {
        StandInAds.MAIN.post(() -> {
            AdError error = StandInAds.fillError(placementId);
            ready = error == null;
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailed(error);
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready, ready ? new ATAdInfo(placementId) : null);
    }

    /**
     * The activity goes unused here, unlike TopOn, which opens its ad screen from it.
     */
    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAds.MAIN.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayStart(info);
                listener.onReward(info);
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onRewardedVideoAdClosed(info);
            }
        });
    }
}
