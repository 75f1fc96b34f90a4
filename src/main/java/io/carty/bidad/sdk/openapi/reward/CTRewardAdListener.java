/*
 * Rewarded callbacks: the inherited load and show callbacks, onClosed, and onRewarded with the ad
 * and a raw map of rewards.
 */
package io.carty.bidad.sdk.openapi.reward;

import io.carty.bidad.sdk.openapi.CTBaseAd;
import io.carty.bidad.sdk.openapi.interfaces.ICTAdListener;
import io.carty.bidad.sdk.openapi.interfaces.ICTAdLoadListener;

import java.util.HashMap;

public interface CTRewardAdListener extends ICTAdListener, ICTAdLoadListener {
    void onClosed(CTBaseAd ad);

    void onRewarded(CTBaseAd ad, HashMap rewards);
}
