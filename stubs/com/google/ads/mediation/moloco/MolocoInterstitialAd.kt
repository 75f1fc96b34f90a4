// Stands in for Google's Moloco mediation adapter (com.google.ads.mediation.moloco.MolocoInterstitialAd; Google Mobile Ads
// and Moloco are not served). The R8-renamed static a(...) takes the result of creating the Moloco ad: the
// ad, or the error that kept it from being created.
package com.google.ads.mediation.moloco

import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError

class MolocoInterstitialAd {
    var ad: InterstitialAd? = null
    var createError: MolocoAdError.AdCreateError? = null

    companion object {
        @JvmStatic
        fun a(adapter: MolocoInterstitialAd, ad: InterstitialAd?, error: MolocoAdError.AdCreateError?) {
            adapter.ad = ad
            adapter.createError = error
        }
    }
}
