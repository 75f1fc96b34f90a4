/*
 * Forwards close and reward callbacks to the RewardAd2's reward listener after the base
 * AdEventContext handling has run. The listener is read at each call, so one set after preparation
 * is used, and a null listener is skipped.
 */
package io.carty.bidad.sdk;

import io.carty.bidad.sdk.openapi.reward.CTRewardAdListener;

import java.util.HashMap;

/**
 * ad call back
 */
public final class RewardCallbackAdapter extends AdEventContext {
    public final RewardAd2 ad;

    public RewardCallbackAdapter(RewardAd2 ad) {
        this.ad = ad;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        CTRewardAdListener listener = ad.rewardAdListener;
        if (listener != null) {
            listener.onClosed(ad.baseAd);
        }
    }

    @Override
    public final void onAdRewarded(HashMap rewards) {
        super.onAdRewarded(rewards);
        CTRewardAdListener listener = ad.rewardAdListener;
        if (listener != null) {
            listener.onRewarded(ad.baseAd, rewards);
        }
    }
}
