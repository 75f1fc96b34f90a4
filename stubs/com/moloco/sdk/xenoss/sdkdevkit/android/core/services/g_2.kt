// Stands in for the Moloco SDK's position in dp (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2;
// Moloco is not served): x and y, compared by value.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class g_2(
    @JvmField val a: Float,
    @JvmField val b: Float,
)
