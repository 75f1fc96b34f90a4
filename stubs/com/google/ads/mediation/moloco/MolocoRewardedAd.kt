// Stands in for Google's Moloco mediation adapter (com.google.ads.mediation.moloco.MolocoRewardedAd; Google Mobile Ads
// and Moloco are not served). The R8-renamed static a(...) takes the result of creating the Moloco ad: the
// ad, or the error that kept it from being created.
package com.google.ads.mediation.moloco

import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.MolocoAdError

class MolocoRewardedAd {
    var ad: RewardedInterstitialAd? = null
    var createError: MolocoAdError.AdCreateError? = null

    companion object {
        @JvmStatic
        fun a(adapter: MolocoRewardedAd, ad: RewardedInterstitialAd?, error: MolocoAdError.AdCreateError?) {
            adapter.ad = ad
            adapter.createError = error
        }
    }
}
