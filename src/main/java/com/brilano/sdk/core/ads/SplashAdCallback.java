/*
 * Handles splash-ad callbacks for one slot, where load success, no-fill and load timeout race to
 * settle a single load. The shared loadFlags[0] marks the load as settled, and ads[0] holds the ad
 * this load belongs to. Under the slot lock, each of these three callbacks acts only if the flag
 * is still unset and the slot's splashAd is still that ad; otherwise it reports a stale event and
 * stops. Show, click and dismiss follow the same pattern as the other ad types, with dismiss
 * resetting the slot and starting a new fetch.
 */
package com.brilano.sdk.core.ads;

import android.content.Context;
import android.text.TextUtils;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.splashad.api.ATSplashAd;
import com.brilano.sdk.splashad.api.ATSplashAdExtraInfo;
import com.brilano.sdk.splashad.api.ATSplashAdListener;

public final class SplashAdCallback implements ATSplashAdListener {
    public final AdAdapter adTracker;
    public final MultiAdSlot session;
    /**
     * One-element holder: index 0 becomes true when the first of onAdLoaded, onNoAdError and
     * onAdLoadTimeout gets past the stale checks, and the later ones are reported as stale.
     */
    public final boolean[] loadFlags;
    /**
     * ads[0] is compared by reference with session.splashAd; a mismatch means the slot no longer
     * holds the ad this callback was made for.
     */
    public final ATSplashAd[] ads;
    public final String placementId;
    public final Context context;

    public SplashAdCallback(AdAdapter adAdapter, MultiAdSlot slot, boolean[] flags, ATSplashAd[] ads, String placementId, Context context) {
        this.adTracker = adAdapter;
        this.session = slot;
        this.loadFlags = flags;
        this.ads = ads;
        this.placementId = placementId;
        this.context = context;
    }

    @Override
    public final void onAdLoaded(boolean isTimeout) {
        String staleReason = StringDecoder.decodeEntry(-1166397803181037274L);
        // Only the first callback for the current ad is handled
        synchronized (this.session) {
            boolean[] flags = this.loadFlags;
            if (flags[0]) {
                // The load was already settled by an earlier outcome callback.
                staleReason = StringDecoder.decodeEntry(-6885682360407276759L);
            } else {
                MultiAdSlot slot = this.session;
                ATSplashAd splashAd = slot.splashAd;
                ATSplashAd ad = ads[0];
                if (splashAd != ad) {
                    // The slot now holds a different ad than ads[0], so this load result is for an
                    // ad the slot has dropped.
                    staleReason = StringDecoder.decodeEntry(44017403195127783L);
                } else {
                    // Setting the flag inside the lock makes this the one handled outcome, so a
                    // later no-fill or timeout for the same load is reported as stale.
                    flags[0] = true;
                    slot.splashAd = ad;
                    slot.loadedAt = System.currentTimeMillis();
                    session.loading = false;
                    session.maxRetries = 0;
                    session.cancelPending(BaseLoader.mainHandler);
                }
            }
        }

        // Stale callbacks are reported with their reason and the timeout flag, and they change
        // nothing else on the slot.
        if (!TextUtils.isEmpty(staleReason)) {
            adTracker.reportEvent(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(-3751314695965462241L), this.placementId, this.session.kind,
                    StringDecoder.decodeEntry(-197914756743094185L) + staleReason + StringDecoder.decodeEntry(5525567160033873843L) + isTimeout);
            return;
        }

        // The isTimeout value from the SDK goes into the success report along with the slot ratio.
        this.adTracker.reportEvent(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(-3158017778800046946L),
                this.placementId, this.session.kind,
                StringDecoder.decodeEntry(2013706016205138052L) + isTimeout + StringDecoder.decodeEntry(-8982889586524439900L) + Strings.formatNumber(this.session.getRatio()));
        AdEvents2.reportEvent(this.session, this.adTracker.config, true,
                StringDecoder.decodeEntry(-1166397803181037274L), StringDecoder.decodeEntry(-1166397803181037274L));
    }

    @Override
    public final void onNoAdError(AdError adError) {
        String staleReason = StringDecoder.decodeEntry(-1166397803181037274L);
        // This is the same settle-once check as in onAdLoaded; on a no-fill only the flag changes,
        // and onLoadFinished handles the rest.
        synchronized (this.session) {
            boolean[] flags = this.loadFlags;
            if (flags[0]) {
                staleReason = StringDecoder.decodeEntry(-6885682360407276759L);
            } else if (this.session.splashAd != this.ads[0]) {
                staleReason = StringDecoder.decodeEntry(44017403195127783L);
            } else {
                flags[0] = true;
            }
        }

        if (!TextUtils.isEmpty(staleReason)) {
            this.adTracker.reportEvent(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(-3751314695965462241L),
                    this.placementId, this.session.kind,
                    StringDecoder.decodeEntry(-197914756743094185L).concat(staleReason));
            return;
        }

        // 2102 is the fallback code, and it is also the code that onAdLoadTimeout passes directly.
        int statusCode = AdAdapter.parseErrorCode(adError, 2102);
        String errorMsg = StringDecoder.decodeEntry(-193386378948795162L);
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
        AdEvents2.reportEvent(this.session, this.adTracker.config, false, String.valueOf(statusCode), errorMsg);
        adTracker.onLoadFinished(this.context, this.session, this.placementId, statusCode, errorMsg, true);
    }

    @Override
    public final void onAdShow(ATAdInfo adInfo) {
        String slotName = AdAdapter.getExtraOrDefault(session, placementId);
        synchronized (this.session) {
            // Revenue, network, placement and currency are copied under the lock; the report then
            // formats durationSec multiplied by 1000.0.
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
        // The pending callback is peeked so that click and dismiss can still reach it.
        AdEvents2.notifyShow(AdAdapter.getPendingResult(session), slotName, session, adTracker.config);
    }

    @Override
    public final void onAdClick(ATAdInfo adInfo) {
        String actualSummary = AdAdapter.getExtraOrDefault(session, placementId);
        adTracker.reportMessage(session.kind, actualSummary, StringDecoder.decodeEntry(3026602688047184435L));

        AdEvents2.notifyClick(AdAdapter.getPendingResult(session), actualSummary, session, adTracker.config);
    }

    @Override
    public final void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
        // Dismiss ends the show, so the slot name and pending callback are taken rather than
        // peeked.
        String slotName = AdAdapter.consumeExtra(session, placementId);
        AdCallback callback = AdAdapter.takePendingResult(session);

        adTracker.reportMessage(this.session.kind, slotName, StringDecoder.decodeEntry(-5953217973101146131L));
        AdEvents2.notifyClose(callback, slotName, session, adTracker.config);

        synchronized (this.session) {
            // The slot is reset under its lock after the listener has been told of the dismiss.
            this.session.run();
        }

        // Refills the slot using the application context and the slot name that was just taken.
        this.adTracker.startFetch(this.context.getApplicationContext(), this.session, slotName, true);
    }

    @Override
    public final void onAdLoadTimeout() {
        String staleReason = StringDecoder.decodeEntry(-1166397803181037274L);
        // A timeout settles the load the same way; if it wins the race, a later onAdLoaded or
        // onNoAdError for this ad is reported as stale.
        synchronized (this.session) {
            boolean[] flags = this.loadFlags;
            if (flags[0]) {
                staleReason = StringDecoder.decodeEntry(-6885682360407276759L);
            } else if (this.session.splashAd != this.ads[0]) {
                staleReason = StringDecoder.decodeEntry(44017403195127783L);
            } else {
                flags[0] = true;
            }
        }

        if (!TextUtils.isEmpty(staleReason)) {
            this.adTracker.reportEvent(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(-3751314695965462241L),
                    this.placementId, this.session.kind,
                    StringDecoder.decodeEntry(-197914756743094185L).concat(staleReason));
        } else {
            this.adTracker.reportError(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(5837858341135388320L),
                    this.placementId, this.session.kind,
                    StringDecoder.decodeEntry(-1166397803181037274L));
            // The timeout goes to onLoadFinished with the fixed code 2102, the same value used as
            // the no-fill fallback.
            this.adTracker.onLoadFinished(this.context, this.session, this.placementId, 2102, StringDecoder.decodeEntry(5667925722647378729L), true);
        }
    }
}
