/* Stand-in for Google Mobile Ads (play-services-ads), not served here. A loaded app-open ad; show reports shown, impression and dismissal at once. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInFill;

public abstract class AppOpenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    protected AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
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
     * The listener is only stored and never called, unlike the SDK's, which is told what each
     * shown ad earned.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void show(Activity activity) {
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
            target.onAdDismissedFullScreenContent();
        }
    }
}
