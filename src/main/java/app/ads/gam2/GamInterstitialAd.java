/*
 * Loads and shows an Ad Manager interstitial for the internal interstitial contract. loadAd only
 * starts an asynchronous load through GamInterstitialLoadCallback. adObject is never assigned in
 * this class, so showAd depends on it having been set from outside after a successful load. Before
 * that, or after destroyAd, a show attempt is reported as a failure to the present listener.
 */
package app.ads.gam2;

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

import app.ads.gam_dynamic.GamFullscreenCallback;

public final class GamInterstitialAd extends InternalInterstitialAd {
  /**
   * Null means the ad is not loaded or has been destroyed.
   */
  public AdManagerInterstitialAd adObject;

  public GamInterstitialAd(NetworkParams networkParams,
                    TaskExecutor taskExecutor,
                    AdsFormat adsFormat,
                    Waterfall.Configuration.AdUnit adUnit,
                    InternalAdListener adListener) {
    super(networkParams, taskExecutor, adsFormat, adUnit, adListener);
  }

  @Override
  public final void loadAd(Context context, InternalLoadListener loadListener) {
    // The call returns at once; the callback receives this ad and the load listener and reports
    // the outcome through them.
    AdManagerInterstitialAd.load(context, getAdUnitId(), GamAdUtils.createAdRequest(getAdUnit()),
            new GamInterstitialLoadCallback(this, loadListener, 5));
  }

  @Override
  public final void showAd(Activity context, InternalFullscreenAdPresentListener presentListener) {
    if (adObject != null) {
      // A new content callback is attached for each show, so events go to the present listener of
      // that show.
      adObject.setFullScreenContentCallback(new GamFullscreenCallback(presentListener, 2));
      adObject.show(context);
    } else {
      // A missing ad does not throw; the failure is passed to the listener as an internal BMError.
      presentListener.onAdShowFailed(
              BMError.internal("Internal GAM interstitial object is null or not loaded"));
    }
  }

  @Override
  public final void destroyAd() {
    // Both callbacks are detached before the reference is dropped. A second call does nothing
    // because adObject is null by then.
    if (adObject != null) {
      adObject.setFullScreenContentCallback(null);
      adObject.setOnPaidEventListener(null);
      adObject = null;
    }
  }
}
