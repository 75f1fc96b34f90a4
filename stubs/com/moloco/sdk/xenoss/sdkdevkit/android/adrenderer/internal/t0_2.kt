// Stands in for the Moloco SDK's static (HTML) full-screen ad (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.t0_2; Moloco is not served): the ad made from its bid; nothing is rendered.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import com.moloco.sdk.acm.recorder.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u_2

class t0_2(
    @JvmField val context: Context,
    @JvmField val payload: com.moloco.sdk.internal.services.events.c_2,
    @JvmField val listener: Any?,
    @JvmField val bid: com.moloco.sdk.internal.ortb.model.u_2,
    @JvmField val adType: K0_2,
    @JvmField val renderer: u_2,
    @JvmField val recorder: c_2,
)
