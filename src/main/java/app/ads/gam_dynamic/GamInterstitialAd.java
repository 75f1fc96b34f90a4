/*
 * Full-screen interstitial backed by AdManagerInterstitialAd. loadAd starts a static GAM load
 * whose result goes to a GamInterstitialLoadCallback with this instance and kind 3. showAd needs
 * the interstitialAd field to be non-null and attaches a GamFullscreenCallback of kind 0 before
 * showing. destroyAd detaches both callbacks and drops the reference.
 */
package app.ads.gam_dynamic;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalInterstitialAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.NetworkParams;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

import app.ads.gam.GamInterstitialLoadCallback;

public final class GamInterstitialAd extends InternalInterstitialAd {
  /**
   * Nothing in this class assigns this field; it stays null until set from outside, and showAd
   * fails while it is null.
   */
  public AdManagerInterstitialAd interstitialAd;

  public GamInterstitialAd(
    NetworkParams params,
    TaskExecutor executor,
    AdsFormat format,
    Waterfall.Configuration.AdUnit adUnit,
    InternalAdListener listener
  ) {
    super(params, executor, format, adUnit, listener);
  }

  @Override
  public final void destroyAd() {
    // Detaching the callbacks stops a dropped ad from reporting events to this object. A second
    // call does nothing.
    if (interstitialAd != null) {
      interstitialAd.setFullScreenContentCallback(null);
      interstitialAd.setOnPaidEventListener(null);
      interstitialAd = null;
    }
  }

  @Override
  public final void loadAd(Context context, InternalLoadListener loadListener) {
    AdManagerInterstitialAd.load(
      context,
      getAdUnitId(),
      AdRequestUtils.buildAdRequest(getAdUnit()),
      new GamInterstitialLoadCallback(this, loadListener, 3)
    );
  }

  @Override
  public final void showAd(Activity activity, InternalFullscreenAdPresentListener presentListener) {
    if (interstitialAd != null) {
      interstitialAd.setFullScreenContentCallback(new GamFullscreenCallback(presentListener, 0));
      interstitialAd.show(activity);
    } else {
      // Showing without a loaded ad is reported through the present listener rather than thrown.
      presentListener.onAdShowFailed(
        BMError.internal("Internal GAM interstitial object is null or not loaded")
      );
    }
  }
}
