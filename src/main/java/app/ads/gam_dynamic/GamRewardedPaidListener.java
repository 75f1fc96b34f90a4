/*
 * Forwards each paid-event AdValue from the rewarded ad to its owner's onBackground, wrapped in an
 * AdEvent with code 9.
 */
package app.ads.gam_dynamic;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.ads.events.AdEvent;

public final class GamRewardedPaidListener implements OnPaidEventListener {
  public final GamRewardedAd owner;

  public GamRewardedPaidListener(GamRewardedAd owner) {
    this.owner = owner;
  }

  @Override
  public final void onPaidEvent(AdValue value) {
    AdEvent event = new AdEvent(9, this, value);
    owner.onBackground(event);
  }
}
