// Stands in for the Moloco SDK's DEC (end card) ad data (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.C0_2,
// an R8-renamed data class; Moloco is not served): its fields a..i, h being the app icon.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class C0_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: D0_2?,
    @JvmField val i: Any?,
)
