// Stands in for the Moloco SDK's internal show listener (com.moloco.sdk.internal.publisher.y0_2, an R8-renamed
// interface; Moloco is not served): a() the ad was shown, e() an internal error, f() a failed show, and the
// click and hide of the ad.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.s_2
import com.moloco.sdk.publisher.MolocoAd

interface y0_2 {
    fun a()
    fun e(internalError: s_2)
    fun f(molocoAd: MolocoAd, molocoAdError: String?)
    fun onAdClicked(molocoAd: MolocoAd)
    fun onAdHidden(molocoAd: MolocoAd)
}
