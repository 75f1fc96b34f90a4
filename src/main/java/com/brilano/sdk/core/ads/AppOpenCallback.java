/*
 * Relays each full-screen event of one loaded AdMob app-open ad in two ways: a log entry through
 * reporter and a callback on the wrapped listener through AdEvents2. Dismissal and show failure
 * also call reporter.onShowEnded with the application context. All six fields are final and set
 * once in the constructor, so one instance serves one ad object and one listener.
 */
package com.brilano.sdk.core.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** AdMob 开屏广告全屏内容回调事件适配器。 */
public final class AppOpenCallback extends FullScreenContentCallback {

    public final AdResponseHelper reporter;
    public final GoogleAdSlot adState;
    public final String placementId;
    public final AppOpenAd appOpenAd;
    public final ListenerWrapper listener;
    public final Activity activity;

    public AppOpenCallback(AdResponseHelper reporter, GoogleAdSlot adState, String placementId, 
                    AppOpenAd appOpenAd, ListenerWrapper listener, Activity activity) {
        super();
        this.reporter = reporter;
        this.adState = adState;
        this.placementId = placementId;
        this.appOpenAd = appOpenAd;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        reporter.logEvent(adState.kind, placementId, StringDecoder.decode(3026602688047184435L));
        AdEvents2.notifyClick(listener, placementId, adState, reporter.provider);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        reporter.logEvent(adState.kind, placementId, StringDecoder.decode(-5953217973101146131L));
        AdEvents2.notifyClose(listener, placementId, adState, reporter.provider);
        reporter.onShowEnded(activity.getApplicationContext(), adState, placementId, true);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // A null AdError is still reported as a failure, with code 2102 and a fallback message, so
        // the reporter and the listener always receive a code and a text.
        int code = error != null ? error.getCode() : 2102;
        String message = error != null ? error.getMessage() : StringDecoder.decode(-7446021742772836299L);
        reporter.logError(adState.kind, placementId, StringDecoder.decode(-6443489009026048963L), code, message);
        AdEvents2.notifyError(listener, placementId, adState.kind, message);
        // Show failure ends with the same onShowEnded call and the same true flag as a dismissal,
        // so both ways out of the show finish alike.
        reporter.onShowEnded(activity.getApplicationContext(), adState, placementId, true);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        reporter.logEvent(adState.kind, placementId, StringDecoder.decode(-693954773457100016L));
        // Response info is applied to adState only once the ad is on screen, and before
        // notifyShow, so the listener's show callback runs after adState has been updated.
        AdResponseHelper.applyResponseInfo(appOpenAd.getResponseInfo(), adState);
        AdEvents2.notifyShow(listener, placementId, adState, reporter.provider);
    }
}
