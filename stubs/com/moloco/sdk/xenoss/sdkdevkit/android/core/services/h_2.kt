// Stands in for the Moloco SDK's size in dp (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2;
// Moloco is not served): width and height, compared by value.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class h_2(
    @JvmField val a: Float,
    @JvmField val b: Float,
)
