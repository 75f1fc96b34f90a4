/*
 * Forwards each paid event of a rewarded ad to its GamRewardedAd as an AdEvent with code 26,
 * carrying the reported AdValue.
 */
package app.ads.gam2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.ads.events.AdEvent;

public final class RewardedPaidEventListener implements OnPaidEventListener {
  public final GamRewardedAd rewardedAd;

  public RewardedPaidEventListener(GamRewardedAd rewardedAd) {
    this.rewardedAd = rewardedAd;
  }

  @Override
  public final void onPaidEvent(AdValue adValue) {
    rewardedAd.onBackground(new AdEvent(26, this, adValue));
  }
}
