/*
 * Stand-ins for the Moloco SDK's rewarded ad and its listener (com.moloco.sdk.internal.publisher.g_2
 * and h_2; Moloco is not served): Y is the ad unit id; h_2 is told when the rewarded video completed.
 */
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.MolocoAd

class g_2(@JvmField val Y: String?)

fun interface h_2 {
    fun onRewardedVideoCompleted(ad: MolocoAd)
}
