/*
 * Stand-in for an obfuscated Moloco SDK renderer (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
 * .internal.M_2; Moloco is not served): i0 says whether the ad may be closed, k0 whether it was closed.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

class M_2 {
    @JvmField val i0: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Whether the ad was closed. */
    @JvmField val k0: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
