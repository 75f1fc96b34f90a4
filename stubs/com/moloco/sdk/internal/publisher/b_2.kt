// Stands in for the Moloco SDK's internal show listener implementation (com.moloco.sdk.internal.publisher.b_2;
// Moloco is not served): hands the show events of one ad on to the app's AdShowListener. It remembers the
// ad it last heard of (none yet: an ad without unit), so a() can report that ad's successful show, and keeps
// the last internal error.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.s_2
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

class b_2(private val listener: AdShowListener) : y0_2 {
    @Volatile
    private var ad: MolocoAd = MolocoAd(null)

    @Volatile
    var lastError: s_2? = null
        private set

    override fun a() {
        listener.onAdShowSuccess(ad)
    }

    override fun e(internalError: s_2) {
        lastError = internalError
    }

    override fun f(molocoAd: MolocoAd, molocoAdError: String?) {
        ad = molocoAd
        listener.onAdShowFailed(MolocoAdError(molocoAd, molocoAdError))
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        ad = molocoAd
        listener.onAdClicked(molocoAd)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        ad = molocoAd
        listener.onAdHidden(molocoAd)
    }
}
