// Stands in for the Moloco SDK's public show listener (com.moloco.sdk.publisher.AdShowListener; Moloco is not
// served): what the app hears while an ad is shown.
package com.moloco.sdk.publisher

interface AdShowListener {
    fun onAdShowSuccess(molocoAd: MolocoAd)
    fun onAdShowFailed(molocoAdError: MolocoAdError)
    fun onAdHidden(molocoAd: MolocoAd)
    fun onAdClicked(molocoAd: MolocoAd)
}
