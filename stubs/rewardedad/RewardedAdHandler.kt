// Stands in for a Google Mobile Ads mediation adapter's rewarded-ad renderer under the app's renamed name
// (rewardedad.RewardedAdHandler; Google Mobile Ads is not served): [callback] is told when the user earns the
// reward.
package rewardedad

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

class RewardedAdHandler(@JvmField val callback: MediationRewardedAdCallback)
