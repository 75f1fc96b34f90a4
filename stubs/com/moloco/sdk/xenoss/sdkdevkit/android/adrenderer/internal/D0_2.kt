// Stands in for the Moloco SDK's DEC app icon (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.D0_2,
// an R8-renamed data class; Moloco is not served): a, the icon uri b, c.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class D0_2(@JvmField val a: Any?, @JvmField val b: String?, @JvmField val c: Any?)
