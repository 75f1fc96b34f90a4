// Stands in for the Moloco SDK's NativeAd (com.moloco.sdk.publisher.NativeAd; Moloco is not served): an ad object
// for one ad unit; with no ad server it never has an ad to show.
package com.moloco.sdk.publisher

interface NativeAd {
    val adUnitId: String?
}
