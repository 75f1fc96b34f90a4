/*
 * Reward-format full-screen ad that reports format 50 and passes 1 to BaseFullScreenAd. The reward
 * listener is kept here and also given to the base through setAdListener. onPrepare creates the
 * RewardCallbackAdapter once and applies the listener again, so a listener set before preparing
 * still takes effect.
 */
package io.carty.bidad.sdk;

import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTReward;
import io.carty.bidad.sdk.openapi.reward.CTRewardAdListener;

/**
 * 激励广告
 */
public final class RewardAd2 extends BaseFullScreenAd implements ICTReward {
    public CTRewardAdListener rewardAdListener;

    public RewardAd2(RewardLoader loader, String placementId, CTAdRequest request) {
        super(loader, placementId, request, 1);
        wrappedAd = this;
    }

    @Override
    public final void setRewardAdListener(CTRewardAdListener listener) {
        rewardAdListener = listener;
        setAdListener(rewardAdListener);
    }

    @Override
    public final void onPrepare() {
        if (listenerHolder == null) {
            listenerHolder = new RewardCallbackAdapter(this);
            setAdListener(rewardAdListener);
        }
    }

    @Override
    public final int getFormat() {
        return 50;
    }
}
