/*
 * Rewarded ad: set its listener, then show it over the given Activity.
 */
package io.carty.bidad.sdk.openapi.interfaces;

import android.app.Activity;

import io.carty.bidad.sdk.openapi.reward.CTRewardAdListener;

public interface ICTReward extends ICTAd {
    void setRewardAdListener(CTRewardAdListener adListener);

    void showAd(Activity activity);
}
