/*
 * Forwards each paid-impression callback from the banner view to the owning GamBannerAd as an
 * AdEvent with code 20, carrying the reported AdValue.
 */
package app.ads.gam2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.ads.events.AdEvent;

public final class BannerPaidEventListener implements OnPaidEventListener {
  public final GamBannerAd banner;

  public BannerPaidEventListener(GamBannerAd banner) {
    this.banner    = banner;
  }

  @Override
  public final void onPaidEvent(AdValue adValue) {
    banner.onBackground(new AdEvent(20, this, adValue));
  }
}
