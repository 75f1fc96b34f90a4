/*
 * Receives Google Mobile Ads full-screen events for one shown interstitial and passes them to the
 * owning AdResponseHelper and the caller's ListenerWrapper. The show event is reported along with
 * the ad's response info, and a click is reported and forwarded to the listener. A failure to show
 * or a dismissal also notifies the listener and starts a new load for the same slot through the
 * Activity's application context.
 */
package com.brilano.sdk.core.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class FullScreenListener extends FullScreenContentCallback {

    public final AdResponseHelper owner;

    public final GoogleAdSlot request;

    public final String placementId;

    /**
     * The ad being shown; used only to read its response info once the ad appears.
     */
    public final InterstitialAd interstitialAd;

    public final ListenerWrapper listener;

    /**
     * Used only to get the application context for the reload.
     */
    public final Activity activity;

    public FullScreenListener(AdResponseHelper owner, GoogleAdSlot request, String placementId,
                                InterstitialAd interstitialAd, ListenerWrapper listener,
                                Activity activity) {
        this.owner = owner;
        this.request = request;
        this.placementId = placementId;
        this.interstitialAd = interstitialAd;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        owner.reportMessage(request.kind, placementId,
                StringDecoder.decodeEntry(-693954773457100016L));
        AdResponseHelper.logResponseInfo(interstitialAd.getResponseInfo(), request);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // A null AdError falls back to code 2102 and a fixed StringDecoder message, so the report
        // and the listener always get a code.
        int code = error == null ? 2102 : error.getCode();
        String message = error == null ? StringDecoder.decodeEntry(-5776138760261601732L) : error.getMessage();
        owner.reportStatusCode(request.kind, placementId,
                StringDecoder.decodeEntry(-6443489009026048963L), code,
                message);
        AdEvents2.notifyError(listener, placementId, request.kind, message);
        owner.startFetch(activity.getApplicationContext(), request, placementId, true);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.reportMessage(request.kind, placementId,
                StringDecoder.decodeEntry(-5953217973101146131L));
        // The close notice receives the helper's config along with the slot, and a reload for the
        // slot follows.
        AdEvents2.notifyClose(listener, placementId, request, owner.config);
        owner.startFetch(activity.getApplicationContext(), request, placementId, true);
    }

    @Override
    public final void onAdClicked() {
        owner.reportMessage(request.kind, placementId,
                StringDecoder.decodeEntry(3026602688047184435L));
        AdEvents2.notifyClick(listener, placementId, request, owner.config);
    }
}
