// Stands in for an obfuscated Moloco SDK ad view (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.q_2; Moloco is not served): h0 says whether the ad was closed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

open class q_2 {
    @JvmField val h0: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
