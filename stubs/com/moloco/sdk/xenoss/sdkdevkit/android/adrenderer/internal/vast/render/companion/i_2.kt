// Stands in for the Moloco SDK's companion-ad view model (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.vast.render.companion.i_2; Moloco is not served): j0 is the last click position in dp.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2

class i_2 {
    @JvmField var j0: g_2? = null
}
