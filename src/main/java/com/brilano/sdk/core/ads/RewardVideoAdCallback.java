/*
 * Handles rewarded-video callbacks for one slot in the same pattern as the interstitial callback.
 * A load fills the shared MultiAdSlot and clears its loading state, a failure goes through
 * AdAdapter.onLoadFinished, and a show records revenue details before reporting. Close and play
 * failure both end the show: each takes the stored slot name and pending callback, resets the slot
 * with run() and starts a new fetch. A reward is reported and then passed to the IAdListener held
 * by the pending AdListenerCallback, with an amount of at least one.
 */
package com.brilano.sdk.core.ads;

import android.content.Context;
import android.text.TextUtils;

import com.android.chara.ads.api.IAdListener;
import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAd;
import com.brilano.sdk.rewardvideo.api.ATRewardVideoListener;

public final class RewardVideoAdCallback implements ATRewardVideoListener {
    public final AdAdapter adTracker;
    public final MultiAdSlot session;
    public final ATRewardVideoAd rewardVideoAd;
    public final String placementId;
    public final Context context;

    /**
     * routedAd is the ad whose callbacks this instance receives; this class stores it into the
     * slot only in onRewardedVideoAdLoaded.
     */
    public RewardVideoAdCallback(AdAdapter adAdapter, MultiAdSlot slot, ATRewardVideoAd routedAd, String placementId, Context context) {
        this.adTracker = adAdapter;
        this.session = slot;
        this.rewardVideoAd = routedAd;
        this.placementId = placementId;
        this.context = context;
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        // Locked so that other code synchronized on the slot sees the ad, load time and cleared
        // loading flag as one update.
        synchronized (this.session) {
            this.session.rewardVideoAd = this.rewardVideoAd;
            this.session.loadedAt = System.currentTimeMillis();
            session.loading = false;
            session.maxRetries = 0;
            session.cancelPending(BaseLoader.mainHandler);
        }

        // Here the analytics event is sent before the tracker report, which is the reverse of the
        // order used in the interstitial callback.
        AdEvents2.reportEvent(this.session, this.adTracker.config, true,
                StringDecoder.decodeEntry(-1166397803181037274L), StringDecoder.decodeEntry(-1166397803181037274L));
        this.adTracker.reportEvent(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(-3158017778800046946L),
                this.placementId, this.session.kind,
                StringDecoder.decodeEntry(8436661664444086202L) + Strings.formatNumber(this.session.getRatio()));
    }

    @Override
    public final void onRewardedVideoAdFailed(AdError adError) {
        // 2102 is the fallback code, the same default the other load-failure paths use.
        int statusCode = AdAdapter.parseErrorCode(adError, 2102);
        // This default message is replaced only by a non-empty description from adError.
        String errorMsg = StringDecoder.decodeEntry(790588003923145063L);
        if (adError != null) {
            String desc = adError.getDesc();
            if (!TextUtils.isEmpty(desc)) {
                errorMsg = desc;
            }
        }
        this.adTracker.reportError(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(5267761441705317030L),
                this.placementId, this.session.kind,
                StringDecoder.decodeEntry(-1784569664323913848L) + statusCode + StringDecoder.decodeEntry(8141111165975492842L) +
                        (errorMsg == null ? StringDecoder.decodeEntry(-1166397803181037274L) : errorMsg));
        AdEvents2.reportEvent(this.session, this.adTracker.config, false, String.valueOf(statusCode), errorMsg);
        // onLoadFinished receives the context as it was given, not the application context that
        // the refetch paths use.
        adTracker.onLoadFinished(this.context, this.session, this.placementId, statusCode, errorMsg, true);
    }

    @Override
    public final void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
        String slotName = AdAdapter.getExtraOrDefault(session, placementId);
        synchronized (this.session) {
            // durationSec takes RevenueUtil.getRevenue's value; the report multiplies it by
            // 1000.0, so 0.004 is formatted as 4.0.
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
        // The pending callback is peeked here so that click, reward and close can still reach it.
        AdEvents2.notifyShow(AdAdapter.getPendingResult(session), slotName, session, adTracker.config);
    }

    @Override
    public final void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
    }

    @Override
    public final void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
        // A play failure ends the show the way a close does, so the slot name and pending callback
        // are taken here rather than peeked.
        String slotName = AdAdapter.consumeExtra(session, placementId);
        AdCallback callback = AdAdapter.takePendingResult(session);
        // 2107 is the fallback code for playback failures, matching the interstitial video error
        // path.
        int statusCode = AdAdapter.parseErrorCode(adError, 2107);

        String errorMsg = StringDecoder.decodeEntry(5084822333989282278L);
        if (adError != null) {
            String desc = adError.getDesc();
            if (!TextUtils.isEmpty(desc)) {
                errorMsg = desc;
            }
        }

        this.adTracker.reportStatusCode(this.session.kind, slotName, StringDecoder.decodeEntry(9037827933446134600L), statusCode, errorMsg);

        synchronized (this.session) {
            // The slot is reset under the lock before the listener is told of the error, whereas
            // close notifies first and resets afterwards.
            this.session.run();
        }

        AdEvents2.notifyError(callback, slotName, session.kind, errorMsg);
        // A fresh fetch follows so the slot can be filled again after the failed play.
        this.adTracker.startFetch(this.context.getApplicationContext(), this.session, slotName, true);
    }

    @Override
    public final void onRewardedVideoAdClosed(ATAdInfo adInfo) {
        String slotName = AdAdapter.consumeExtra(session, placementId);
        AdCallback callback = AdAdapter.takePendingResult(session);

        // The taken callback receives the close before the slot is reset and refetched.
        adTracker.reportMessage(this.session.kind, slotName, StringDecoder.decodeEntry(-5953217973101146131L));
        AdEvents2.notifyClose(callback, slotName, session, adTracker.config);

        synchronized (this.session) {
            this.session.run();
        }

        this.adTracker.startFetch(this.context.getApplicationContext(), this.session, slotName, true);
    }

    @Override
    public final void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
        String actualSummary = AdAdapter.getExtraOrDefault(session, placementId);
        adTracker.reportMessage(session.kind, actualSummary, StringDecoder.decodeEntry(3026602688047184435L));
        AdEvents2.notifyClick(AdAdapter.getPendingResult(session), actualSummary, session, adTracker.config);
    }

    @Override
    public final void onReward(ATAdInfo adInfo) {
        // The slot name is peeked, not consumed, so the later close can still take it.
        String actualSlotName = AdAdapter.getExtraOrDefault(session, placementId);

        // If adInfo is null, the name keeps this starting value and the amount stays at 1.
        String rewardName = StringDecoder.decodeEntry(-1166397803181037274L);
        int rewardAmount = 1;
        if (adInfo != null) {
            rewardName = adInfo.getScenarioRewardName();
            int numRaw = adInfo.getScenarioRewardNumber();
            // Only positive scenario numbers are used: 5 gives 5, while 0 or -3 leaves the amount
            // at 1.
            if (numRaw > 0) {
                rewardAmount = numRaw;
            }
        }

        // A null or empty scenario name from adInfo is replaced by a fixed name before the report.
        if (TextUtils.isEmpty(rewardName)) {
            rewardName = StringDecoder.decodeEntry(-2350366305343476270L);
        }

        this.adTracker.reportEvent(StringDecoder.decodeEntry(-2350366305343476270L), StringDecoder.decodeEntry(-1841894046377396435L),
                actualSlotName, this.session.kind,
                StringDecoder.decodeEntry(-5334446554409554023L) + rewardName + StringDecoder.decodeEntry(-8904425910847438626L) + rewardAmount);

        // The callback is peeked, not taken, so the later close or play-failure callback can still
        // take it.
        AdCallback callback = AdAdapter.getPendingResult(this.session);
        int state = AdEvents2.defaultFlag;
        if (callback != null) {
            // These null guards keep a null name out of the listener call.
            if (actualSlotName == null) {
                actualSlotName = StringDecoder.decodeEntry(-1166397803181037274L);
            }
            if (rewardName == null) {
                rewardName = StringDecoder.decodeEntry(-1166397803181037274L);
            }
            int amount = Math.max(1, rewardAmount);
            // Forward the reward to the listener held by the pending callback
            AdListenerCallback listenerCallback = (AdListenerCallback) callback;
            IAdListener listener = listenerCallback.listener;
            if (listener != null) {
                // The listener gets the slot name, the callback's placement, the reward name and
                // the amount; for example, a scenario number of 5 arrives as 5.
                listener.onAdReward(actualSlotName, listenerCallback.placement, rewardName, amount);
            }
        }
    }
}
