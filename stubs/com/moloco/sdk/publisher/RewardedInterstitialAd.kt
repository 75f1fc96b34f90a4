// Stands in for the Moloco SDK's RewardedInterstitialAd (com.moloco.sdk.publisher.RewardedInterstitialAd; Moloco is not served): an ad object
// for one ad unit; with no ad server it never has an ad to show.
package com.moloco.sdk.publisher

interface RewardedInterstitialAd {
    val adUnitId: String?
}
