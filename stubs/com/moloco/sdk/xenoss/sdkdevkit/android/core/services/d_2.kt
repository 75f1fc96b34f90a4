// Stands in for the Moloco SDK's rendered-button record (com.moloco.sdk.xenoss.sdkdevkit.android.core
// .services.d_2; Moloco is not served): button type a, position b and size c, compared by value.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class d_2(
    @JvmField val a: c_2,
    @JvmField val b: g_2,
    @JvmField val c: h_2,
)
