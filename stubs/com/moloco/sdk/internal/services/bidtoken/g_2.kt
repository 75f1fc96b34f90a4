// Stands in for the Moloco SDK's client token configuration (com.moloco.sdk.internal.services.bidtoken.g_2;
// Moloco is not served): whether device bid tokens are enabled.
package com.moloco.sdk.internal.services.bidtoken

data class g_2(@JvmField val enableDbt: Boolean)
