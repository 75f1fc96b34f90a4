/*
 * Banner ad backed by an AdManagerAdView. loadAd builds a fresh view and wires it to a
 * GamBannerAdListener of kind 0 and a GamBannerPaidListener, which both report back to this
 * object, then starts the request. getAdView exposes that view and destroyAd tears it down.
 */
package app.ads.gam_dynamic;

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

public final class GamBannerAd extends InternalBannerAd {
  public final AdSize adSize;
  public AdManagerAdView adView;

  public GamBannerAd(
    NetworkParams networkParams,
    TaskExecutor taskExecutor,
    AdsFormat adsFormat,
    Waterfall.Configuration.AdUnit adUnit,
    InternalAdListener internalAdListener,
    AdSize adSize2
  ) {
    super(networkParams, taskExecutor, adsFormat, adUnit, internalAdListener);
    this.adSize = adSize2;
  }

  @Override
  public final void destroyAd() {
    // The guard makes a repeat call, or a call before loadAd, do nothing. The paid listener is
    // detached before destroy, and nulling the field makes getAdView return null afterwards.
    if (this.adView != null) {
      this.adView.setOnPaidEventListener(null);
      this.adView.destroy();
      this.adView = null;
    }
  }

  @Override
  public final View getAdView() {
    return this.adView;
  }

  @Override
  public final void loadAd(Context context, InternalLoadListener loadListener) {
    this.adView = new AdManagerAdView(context);
    // -1 is MATCH_PARENT, so the view fills its container in both directions.
    this.adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    this.adView.setAdUnitId(getAdUnitId());
    // Kind 0 makes the listener cast its owner to this class.
    this.adView.setAdListener(new GamBannerAdListener(this, loadListener, 0));
    this.adView.setOnPaidEventListener(new GamBannerPaidListener(this));
    this.adView.setAdSize(this.adSize);
    this.adView.loadAd(AdRequestUtils.buildAdRequest(getAdUnit()));
  }
}
