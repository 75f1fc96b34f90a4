/*
 * Stand-in for Google Mobile Ads (play-services-ads), not served here. Plain stand-in: a banner view that fills or not by its unit id (StandInFill) when loaded,
 * then reports loaded and an impression, or the load error.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInFill;

public class AdManagerAdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private boolean destroyed;
    private boolean loaded;

    public AdManagerAdView(Context context) {
        super(context);
    }

    /**
     * Any number of sets are kept here, where the Google Mobile Ads SDK throws
     * IllegalStateException on a second one.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return loaded ? StandInFill.responseFor(adUnitId) : null;
    }

    /**
     * The request is ignored, and a missing ad size fails through the listener, where the SDK's
     * loadAd throws IllegalStateException instead.
     */
    public void loadAd(AdRequest request) {
        StandInFill.MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            LoadAdError error = adSize == null
                    ? new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Invalid request: no ad size", "com.google.android.gms.ads")
                    : StandInFill.check(adUnitId);
            loaded = error == null;
            AdListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            } else {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        adListener = null;
        paidListener = null;
    }
}
