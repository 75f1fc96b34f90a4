/*
 * Handles the outcome of one AdMob rewarded-ad load for a GoogleAdSlot. On success it stores the
 * ad and the load time in the slot while holding the slot's lock, clears the loading and retry
 * state, and then reports the load and the slot's ratio. On failure it reports the code and the
 * message and hands the error to reporter.onLoadFailed.
 */
package com.brilano.sdk.core.ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** AdMob 激励视频广告加载回调适配器。 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final GoogleAdSlot adState;
    public final String placementId;
    public final AdResponseHelper reporter;
    public final Context context;

    public RewardedLoadCallback(AdResponseHelper reporter, GoogleAdSlot adState, String placementId, Context context) {
        super();
        this.reporter = reporter;
        this.adState = adState;
        this.placementId = placementId;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A null LoadAdError is reported with code 2102 and a fallback message. A null message
        // from a real error is replaced by the default string.
        String message = error == null ? StringDecoder.decode(-7808751185776885554L) : error.getMessage();
        reporter.reportError(StringDecoder.decode(-4133385460997773118L), StringDecoder.decode(5267761441705317030L),
            placementId, adState.kind, 
            StringDecoder.decode(-1784569664323913848L) + (error == null ? 2102 : error.getCode()) 
            + StringDecoder.decode(8141111165975492842L)
            + (message == null ? StringDecoder.decode(-1166397803181037274L) : message));
        reporter.onLoadFailed(context, adState, placementId, error, StringDecoder.decode(790588003923145063L));
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        // The slot fields are updated together under the slot's monitor, so another thread that
        // locks adState never sees the ad without its load time, or with loading still true.
        synchronized (adState) {
            adState.rewardedAd = rewardedAd;
            adState.loadedAt = System.currentTimeMillis();
            adState.loading = false;
            adState.maxRetries = 0;
            adState.cancelPending(BaseLoader.mainHandler);
        }
        
        // Reporting runs after the lock is released, so the ratio logged below is read from the ad
        // that has already been stored.
        AdEvents2.reportEvent(adState, reporter.provider, true,
                StringDecoder.decode(-1166397803181037274L), StringDecoder.decode(-1166397803181037274L));
        
        reporter.reportEvent(StringDecoder.decode(-4133385460997773118L), StringDecoder.decode(-3158017778800046946L),
                placementId, adState.kind,
                StringDecoder.decode(8436661664444086202L) + Strings.formatNumber(adState.getRatio()));
    }
}
