/*
 * Stand-in for the Moloco SDK's createAdInfo (com.moloco.sdk.publisher; Moloco is not served): the ad
 * record for an ad unit.
 */
package com.moloco.sdk.publisher

fun createAdInfo(adUnitId: String?): MolocoAd = MolocoAd(adUnitId)
