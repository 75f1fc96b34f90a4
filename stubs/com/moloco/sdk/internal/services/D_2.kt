// Stands in for the Moloco SDK's ad load request (com.moloco.sdk.internal.services.D_2; Moloco is not served):
// the ad type and payload an ad is loaded for.
package com.moloco.sdk.internal.services

class D_2(@JvmField val a: Any?, @JvmField val b: Any?)
