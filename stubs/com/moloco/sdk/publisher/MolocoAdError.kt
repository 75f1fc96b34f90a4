// Stands in for the Moloco SDK's ad error (com.moloco.sdk.publisher.MolocoAdError; Moloco is not served): the
// ad it concerns and a description; AdCreateError is the failure to create an ad object.
package com.moloco.sdk.publisher

data class MolocoAdError(val ad: MolocoAd?, val description: String?) {
    data class AdCreateError(val description: String)
}
