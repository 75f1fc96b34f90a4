/*
 * Rewarded ad backed by GAM's RewardedAd, with the same load, show and destroy steps as the
 * interstitial. loadAd hands the result to a RewardedLoadCallback with kind 3. showAd attaches a
 * GamFullscreenCallback of kind 0 and shows with a reward listener. destroyAd detaches the
 * callbacks and clears the field.
 */
package app.ads.gam_dynamic;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalRewardedAd;
import io.bidmachine.ads.networks.gam_dynamic.NetworkParams;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

import app.ads.gam.RewardedLoadCallback;
import app.ads.gam2.EmptyRewardListener;

public final class GamRewardedAd extends InternalRewardedAd {
  /**
   * Not assigned in this class; it must be set from outside before showAd can succeed.
   */
  public RewardedAd rewardedAd;

  public GamRewardedAd(
    NetworkParams networkParams,
    TaskExecutor taskExecutor,
    AdsFormat adsFormat,
    Waterfall.Configuration.AdUnit adUnit,
    InternalAdListener internalAdListener
  ) {
    super(networkParams, taskExecutor, adsFormat, adUnit, internalAdListener);
  }

  @Override
  public final void destroyAd() {
    // Acts only while an ad is held, so repeated calls do nothing. The callbacks are removed
    // before the reference is dropped.
    if (this.rewardedAd != null) {
      this.rewardedAd.setFullScreenContentCallback(null);
      this.rewardedAd.setOnPaidEventListener(null);
      this.rewardedAd = null;
    }
  }

  @Override
  public final void loadAd(Context context, InternalLoadListener loadListener) {
    RewardedAd.load(
      context,
      getAdUnitId(),
      AdRequestUtils.buildAdRequest(getAdUnit()),
      new RewardedLoadCallback(GamRewardedAd.this, loadListener, 3)
    );
  }

  @Override
  public final void showAd(Activity activity, InternalFullscreenAdPresentListener presentListener) {
    if (rewardedAd != null) {
      // The callback is attached before show so that events raised after show reach the present
      // listener.
      rewardedAd.setFullScreenContentCallback(new GamFullscreenCallback(presentListener, 0));
      // The earned reward goes to a new EmptyRewardListener, one per show.
      rewardedAd.show(activity, new EmptyRewardListener());
    } else {
      // A null ad is reported as a show failure through the listener, not thrown.
      presentListener.onAdShowFailed(BMError.internal(
        "Internal GAM rewarded object is null or not loaded"
        ));
    }
  }
}
