// Stands in for the Moloco SDK's ad view model (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.vast.render.ad.AdViewModel; Moloco is not served): adView is the ad view now shown (null
// before one is), show(view) replaces it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class AdViewModel {
    private val current = MutableStateFlow<Any?>(null)

    val adView: StateFlow<Any?>
        get() = current

    fun show(view: Any?) {
        current.value = view
    }
}
