// Stands in for Google's Moloco mediation adapter (com.google.ads.mediation.moloco.MolocoNativeAd; Google Mobile Ads
// and Moloco are not served). The R8-renamed static b(...) takes the result of creating the Moloco ad: the
// ad, or the error that kept it from being created.
package com.google.ads.mediation.moloco

import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.MolocoAdError

class MolocoNativeAd {
    var ad: NativeAd? = null
    var createError: MolocoAdError.AdCreateError? = null

    companion object {
        @JvmStatic
        fun b(adapter: MolocoNativeAd, ad: NativeAd?, error: MolocoAdError.AdCreateError?) {
            adapter.ad = ad
            adapter.createError = error
        }
    }
}
