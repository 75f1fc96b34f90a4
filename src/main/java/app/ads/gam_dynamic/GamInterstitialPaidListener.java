/*
 * Forwards each paid-event AdValue from the interstitial to its owner's onBackground, wrapped in
 * an AdEvent with code 6.
 */
package app.ads.gam_dynamic;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.ads.events.AdEvent;

public final class GamInterstitialPaidListener implements OnPaidEventListener {
  public final GamInterstitialAd owner;

  public GamInterstitialPaidListener(GamInterstitialAd owner) {
    this.owner = owner;
  }

  @Override
  public final void onPaidEvent(AdValue value) {
    owner.onBackground(new AdEvent(6, this, value));
  }
}
