// Stands in for the Moloco SDK's hex helper (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u0_2;
// Moloco is not served): a holds the lower-case hex digits, indexed by nibble.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

object u0_2 {
    @JvmField
    val a: CharArray = "0123456789abcdef".toCharArray()
}
