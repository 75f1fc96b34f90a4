// Stands in for the Moloco SDK's ad loader (com.moloco.sdk.internal.publisher.n_2; Moloco is not served).
// a(loader, bid) is recreateXenossAd: the bid becomes the loaded one and is handed back;
// a(loader, button) is onButtonRendered: the button is recorded;
// j(loader) is the show listener the loader was given (told b() when the ad has shown).
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.ortb.model.u_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2

open class n_2 {
    @JvmField var loadedBid: u_2? = null
    @JvmField val renderedButtons: MutableList<d_2> = mutableListOf()
    @JvmField var showListener: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i_2? = null

    companion object {
        @JvmStatic
        fun a(loader: n_2, bid: u_2): Any? {
            loader.loadedBid = bid
            return bid
        }

        @JvmStatic
        fun a(loader: n_2, button: d_2): Any? {
            loader.renderedButtons.add(button)
            return Unit
        }

        @JvmStatic
        fun j(loader: n_2): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i_2 = checkNotNull(loader.showListener)
    }
}
