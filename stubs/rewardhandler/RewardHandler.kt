// Stands in for a second Google Mobile Ads mediation adapter's rewarded-ad renderer under the app's renamed name
// (rewardhandler.RewardHandler; Google Mobile Ads is not served): [callback] is told when the user earns the
// reward.
package rewardhandler

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

class RewardHandler(@JvmField val callback: MediationRewardedAdCallback)
