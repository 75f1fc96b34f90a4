// Stands in for the Moloco SDK's InterstitialAd (com.moloco.sdk.publisher.InterstitialAd; Moloco is not served): an ad object
// for one ad unit; with no ad server it never has an ad to show.
package com.moloco.sdk.publisher

interface InterstitialAd {
    val adUnitId: String?
}
