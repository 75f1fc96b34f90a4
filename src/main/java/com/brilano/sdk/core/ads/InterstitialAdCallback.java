/*
 * Receives interstitial lifecycle callbacks for one ad slot and turns each into slot state
 * updates, tracker reports and forwarded listener events. A successful load stores the ad in the
 * shared MultiAdSlot and clears its loading and retry state, while a load failure is reported and
 * handed to AdAdapter.onLoadFinished. A show records revenue, network and currency on the slot
 * before reporting. A close takes the pending callback and slot name, resets the slot through
 * run() and starts a new fetch. Slot fields are written only while holding the slot's own monitor.
 */
package com.brilano.sdk.core.ads;

import android.content.Context;
import android.text.TextUtils;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.interstitial.api.ATInterstitial;
import com.brilano.sdk.interstitial.api.ATInterstitialListener;

public final class InterstitialAdCallback implements ATInterstitialListener {
    public final AdAdapter adTracker;
    /**
     * Slot shared with AdAdapter; each write to its fields in this class happens inside
     * synchronized (session).
     */
    public final MultiAdSlot session;
    public final ATInterstitial interstitial;
    public final String placementId;
    public final Context context;

    public InterstitialAdCallback(AdAdapter adAdapter, MultiAdSlot slot, ATInterstitial inter, String placementId, Context context) {
        this.adTracker = adAdapter;
        this.session = slot;
        this.interstitial = inter;
        this.placementId = placementId;
        this.context = context;
    }

    @Override
    public final void onInterstitialAdLoaded() {
        // The ad reference, load time and cleared loading state change under one lock, so other
        // code synchronized on the slot sees them together; cancelPending runs with the shared
        // main handler while the lock is held.
        synchronized (this.session) {
            this.session.interstitialAd = this.interstitial;
            this.session.loadedAt = System.currentTimeMillis();
            session.loading = false;
            session.maxRetries = 0;
            session.cancelPending(BaseLoader.mainHandler);
        }

        // Reports are sent after the lock is released, so tracker and analytics calls do not run
        // while the slot is held.
        this.adTracker.reportEvent(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(-3158017778800046946L),
                this.placementId, this.session.kind,
                StringDecoder.decodeEntry(8436661664444086202L) + Strings.formatNumber(this.session.getRatio()));
        AdEvents2.reportEvent(this.session, this.adTracker.config, true, 
                StringDecoder.decodeEntry(-1166397803181037274L), StringDecoder.decodeEntry(-1166397803181037274L));
    }

    @Override
    public final void onInterstitialAdLoadFail(AdError adError) {
        // 2102 is the fallback code given to parseErrorCode; the splash timeout path passes the
        // same value directly.
        int statusCode = AdAdapter.parseErrorCode(adError, 2102);
        // This default message is replaced only when adError exists and its description is
        // non-empty, so an empty description never overwrites it.
        String errorMsg = StringDecoder.decodeEntry(6857084649238703122L);
        if (adError != null) {
            String desc = adError.getDesc();
            if (!TextUtils.isEmpty(desc)) {
                errorMsg = desc;
            }
        }

        adTracker.reportError(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(5267761441705317030L),
                this.placementId, this.session.kind,
                StringDecoder.decodeEntry(-1784569664323913848L) + statusCode + StringDecoder.decodeEntry(8141111165975492842L) +
                        (errorMsg == null ? StringDecoder.decodeEntry(-1166397803181037274L) : errorMsg));
        // The false flag marks a failed load, in contrast to the true passed on success, and comes
        // with the code as a string plus the message.
        AdEvents2.reportEvent(this.session, this.adTracker.config, false, String.valueOf(statusCode), errorMsg);
        // After both reports, onLoadFinished takes over the failure handling for this slot and
        // placement.
        adTracker.onLoadFinished(this.context, this.session, this.placementId, statusCode, errorMsg, true);
    }

    @Override
    public final void onInterstitialAdShow(ATAdInfo adInfo) {
        // The slot name is only read here; consumeExtra and takePendingResult are used on close,
        // which ends the show.
        String slotName = AdAdapter.getExtraOrDefault(session, placementId);
        synchronized (this.session) {
            // durationSec holds the value returned by RevenueUtil.getRevenue, and the report
            // multiplies it by 1000.0, so 0.0025 is formatted as 2.5.
            this.session.durationSec = RevenueUtil.getRevenue(adInfo);
            this.session.source = adInfo.getNetworkName();
            this.session.extraId = adInfo.getNetworkPlacementId();
            this.session.displayName = adInfo.getCurrency();
        }

        this.adTracker.reportEvent(StringDecoder.decodeEntry(3838731862755650862L), StringDecoder.decodeEntry(7667357673606736590L),
                slotName, this.session.kind,
                StringDecoder.decodeEntry(7992457951521286735L) + Strings.formatNumber(this.session.durationSec * 1000.0) + StringDecoder.decodeEntry(-1215527220972479422L) + session.getDisplayName());
        this.adTracker.reportMessage(this.session.kind, slotName, StringDecoder.decodeEntry(-693954773457100016L));
        AdEvents2.reportRevenue(slotName, this.session, this.adTracker.config);
        // The pending callback is peeked rather than taken, so click and close callbacks for the
        // same show can still reach it.
        AdEvents2.notifyShow(AdAdapter.getPendingResult(session), slotName, session, adTracker.config);
    }

    @Override
    public final void onInterstitialAdClicked(ATAdInfo adInfo) {
        String actualSummary = AdAdapter.getExtraOrDefault(session, placementId);
        adTracker.reportMessage(session.kind, actualSummary, StringDecoder.decodeEntry(3026602688047184435L));
        AdEvents2.notifyClick(AdAdapter.getPendingResult(session), actualSummary, session, adTracker.config);
    }

    @Override
    public final void onInterstitialAdClose(ATAdInfo adInfo) {
        // Close ends the show, so the slot name and the pending callback are both taken off the
        // slot here instead of peeked.
        String slotName = AdAdapter.consumeExtra(session, placementId);
        AdCallback callback = AdAdapter.takePendingResult(session);

        adTracker.reportMessage(this.session.kind, slotName, StringDecoder.decodeEntry(-5953217973101146131L));
        AdEvents2.notifyClose(callback, slotName, session, adTracker.config);

        synchronized (this.session) {
            // run() is invoked under the slot lock after the listener has been told about the
            // close and before the next fetch starts.
            this.session.run();
        }

        // The refill uses the application context and the same slot name that was just taken.
        this.adTracker.startFetch(this.context.getApplicationContext(), this.session, slotName, true);
    }

    /**
     * Video start and end carry no handling for interstitials.
     */
    @Override
    public final void onInterstitialAdVideoStart(ATAdInfo adInfo) {
    }

    @Override
    public final void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
    }

    @Override
    public final void onInterstitialAdVideoError(AdError adError) {
        String actualSummary = AdAdapter.getExtraOrDefault(session, placementId);
        // 2107 is the fallback code for playback errors, the same one the rewarded play-failure
        // path uses.
        int errorCode = AdAdapter.parseErrorCode(adError, 2107);

        String errorMsg = StringDecoder.decodeEntry(3613803179912525180L);
        if (adError != null) {
            String adErr = adError.getDesc();
            if (!TextUtils.isEmpty(adErr)) {
                errorMsg = adErr;
            }
        }

        this.adTracker.reportStatusCode(this.session.kind, actualSummary, StringDecoder.decodeEntry(6981874142649592802L), errorCode, errorMsg);
        // Unlike close, a video error neither takes the pending callback nor resets the slot or
        // starts a new fetch.
        AdEvents2.notifyError(AdAdapter.getPendingResult(session), actualSummary, session.kind, errorMsg);
    }
}
