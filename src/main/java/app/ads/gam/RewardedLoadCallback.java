package app.ads.gam;

import app.ads.gam2.RewardedPaidEventListener;
import app.ads.gam_dynamic.GamRewardedPaidListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

/**
 * Load result of a GAM rewarded ad. The variant names the owner: 3 the dynamic-waterfall ad
 * (app.ads.gam_dynamic.GamRewardedAd), 5 its copy in app.ads.gam2. A loaded ad is stored on the
 * owner with its paid listener attached, then the loader hears of it; a failure reaches the
 * loader as NoFill with GAM's code and message.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final Object ad;
    public final InternalLoadListener loadListener;
    public final int variant;

    public RewardedLoadCallback(Object ad, InternalLoadListener loadListener, int variant) {
        this.ad = ad;
        this.loadListener = loadListener;
        this.variant = variant;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        if (variant == 3) {
            app.ads.gam_dynamic.GamRewardedAd owner = (app.ads.gam_dynamic.GamRewardedAd) ad;
            rewardedAd.setOnPaidEventListener(new GamRewardedPaidListener(owner));
            owner.rewardedAd = rewardedAd;
            loadListener.onAdLoaded(owner);
        } else {
            app.ads.gam2.GamRewardedAd owner = (app.ads.gam2.GamRewardedAd) ad;
            rewardedAd.setOnPaidEventListener(new RewardedPaidEventListener(owner));
            owner.adObject = rewardedAd;
            loadListener.onAdLoaded(owner);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        BMError bmError = new BMError(BMError.NoFill, error.getCode(), error.getMessage());
        loadListener.onAdLoadFailed((io.bidmachine.ads.networks.gam_dynamic.InternalAd) ad, bmError);
    }
}
