/*
 * Supplies a reward callback that ignores earned rewards, because the rewarded show call requires
 * a listener.
 */
package app.ads.gam2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class EmptyRewardListener implements OnUserEarnedRewardListener {
  @Override
  public void onUserEarnedReward(RewardItem rewardItem) {
    // do nothing
  }
}
