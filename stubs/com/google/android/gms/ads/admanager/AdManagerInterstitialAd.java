/*
 * Stand-in for Google Mobile Ads (play-services-ads), not served here. Plain stand-in: load fills or not by the unit id (StandInFill); show reports shown,
 * impression and dismissal at once.
 */
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandInFill;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {
    private AdManagerInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdManagerInterstitialAdLoadCallback loadCallback) {
        StandInFill.MAIN.post(() -> {
            LoadAdError error = StandInFill.check(adUnitId);
            if (error == null) {
                loadCallback.onAdLoaded(new AdManagerInterstitialAd(adUnitId));
            } else {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }
}
