/* Stand-in for Google Mobile Ads (play-services-ads), not served here. What a mediation adapter tells the SDK about a rewarded ad it shows. */
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback {
    void onUserEarnedReward();
}
