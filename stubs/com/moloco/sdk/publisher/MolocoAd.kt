// Stands in for the Moloco SDK's ad record (com.moloco.sdk.publisher.MolocoAd; Moloco is not served): the ad
// unit it belongs to.
package com.moloco.sdk.publisher

data class MolocoAd(val adUnitId: String?)
