// Stands in for the Moloco SDK's VAST tracker (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.vast.N0_2, an R8-renamed class; Moloco is not served). Nothing is sent: each tracking
// call is kept in fired, oldest first, with the buttons on screen and the click position.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2

class N0_2 {
    class Fired(
        @JvmField val urls: List<String>,
        @JvmField val buttons: List<d_2>,
        @JvmField val position: g_2?,
    )

    @JvmField val fired: MutableList<Fired> = java.util.Collections.synchronizedList(mutableListOf())

    /** Fires the click tracking urls with the buttons on screen and where the click was. */
    fun a(urls: List<String>, buttons: List<d_2>, services: i_2, position: g_2?) {
        fired.add(Fired(urls, buttons, position))
    }
}
