/*
 * Loads and holds one Ad Manager banner view for the internal banner contract. loadAd creates the
 * view, attaches the load listener and the paid-event listener, sets the size, and then starts the
 * request. getAdView returns that view until destroyAd releases it; after that it returns null.
 */
package app.ads.gam2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalBannerAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.NetworkParams;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.protobuf.Waterfall;

import app.ads.gam_dynamic.GamBannerAdListener;

public final class GamBannerAd extends InternalBannerAd {
  public final AdSize adSize;
  /**
   * Null before loadAd is called and after destroyAd.
   */
  public AdManagerAdView adView;

  public GamBannerAd(NetworkParams networkParams,
              TaskExecutor taskExecutor,
              AdsFormat adsFormat,
              Waterfall.Configuration.AdUnit adUnit,
              InternalAdListener adListener,
              AdSize adSize) {
    super(networkParams, taskExecutor, adsFormat, adUnit, adListener);
    this.adSize = adSize;
  }

  @Override
  public final void loadAd(Context context, InternalLoadListener loadListener) {
    adView = new AdManagerAdView(context);
    // Match-parent lets the container decide how much space the view gets; adSize decides which ad
    // size is requested.
    adView.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    adView.setAdUnitId(getAdUnitId());
    adView.setAdListener(new GamBannerAdListener(this, loadListener, 2));
    adView.setOnPaidEventListener(new BannerPaidEventListener(this));
    adView.setAdSize(adSize);
    // The ad unit id and size must be set on the view before its loadAd is called, which is why
    // the request is issued last.
    adView.loadAd(GamAdUtils.createAdRequest(getAdUnit()));
  }

  @Override
  public final void destroyAd() {
    if (adView != null) {
      // The paid listener is detached before destroy, so no paid event reaches this ad once it is
      // released.
      adView.setOnPaidEventListener(null);
      adView.destroy();
      adView = null;
    }
  }

  @Override
  public final View getAdView() {
    return adView;
  }
}
