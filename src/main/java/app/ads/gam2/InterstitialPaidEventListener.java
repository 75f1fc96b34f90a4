/*
 * Forwards each paid event of an interstitial to its GamInterstitialAd as an AdEvent with code 23,
 * carrying the reported AdValue for later price handling.
 */
package app.ads.gam2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.ads.events.AdEvent;

public final class InterstitialPaidEventListener implements OnPaidEventListener {
  public final GamInterstitialAd interstitialAd;

  public InterstitialPaidEventListener(GamInterstitialAd interstitialAd) {
    this.interstitialAd = interstitialAd;
  }

  @Override
  public final void onPaidEvent(AdValue adValue) {
    interstitialAd.onBackground(new AdEvent(23, this, adValue));
  }
}
