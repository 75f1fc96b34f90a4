// Stands in for the Moloco SDK's disposable contract (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2,
// an R8-renamed interface; Moloco is not served): destroy() releases what the object holds.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface o_2 {
    fun destroy()
}
