/*
 * Forwards each paid-event AdValue from the banner view to its GamBannerAd. The value is wrapped
 * in an AdEvent with code 3 and passed to onBackground.
 */
package app.ads.gam_dynamic;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.ads.events.AdEvent;

public final class GamBannerPaidListener implements OnPaidEventListener {
  public final GamBannerAd banner;

  public GamBannerPaidListener(GamBannerAd banner) {
    this.banner = banner;
  }

  @Override
  public final void onPaidEvent(AdValue value) {
    AdEvent event = new AdEvent(3, this, value);
    banner.onBackground(event);
  }
}
