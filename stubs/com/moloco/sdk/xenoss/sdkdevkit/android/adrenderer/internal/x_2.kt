// Stands in for the Moloco SDK's VAST ad (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.x_2;
// Moloco is not served): the ad made from its markup; nothing is rendered.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import com.moloco.sdk.acm.recorder.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u_2

class x_2(
    @JvmField val context: Context,
    @JvmField val adm: String,
    @JvmField val adLoad: Any?,
    @JvmField val renderer: u_2,
    @JvmField val jsonComponent: Any?,
    @JvmField val json: Any?,
    @JvmField val recorder: c_2,
    @JvmField val isClickable: Boolean,
)
