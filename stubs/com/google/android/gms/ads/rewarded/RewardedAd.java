/*
 * Stand-in for Google Mobile Ads (play-services-ads), not served here. Plain stand-in: load fills or not by the unit id (StandInFill); show reports shown,
 * impression, the reward (type "reward", 1) and dismissal at once.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInFill;
import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        StandInFill.MAIN.post(() -> {
            LoadAdError error = StandInFill.check(adUnitId);
            if (error == null) {
                loadCallback.onAdLoaded(new RewardedAd(adUnitId));
            } else {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return StandInFill.responseFor(adUnitId);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The listener is only stored and never called.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback target = callback;
        if (shown || activity == null) {
            if (target != null) {
                target.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 0, shown ? "The ad has already been shown." : "No activity", "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        if (target != null) {
            target.onAdShowedFullScreenContent();
            target.onAdImpression();
        }
        if (rewardListener != null) {
            // The reward is fixed at type "reward" and amount 1 and is given as soon as show runs,
            // where the SDK gives the reward set for the unit once the user earns it.
            rewardListener.onUserEarnedReward(new RewardItem() {
                @Override
                public String getType() {
                    return "reward";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            });
        }
        if (target != null) {
            target.onAdDismissedFullScreenContent();
        }
    }
}
