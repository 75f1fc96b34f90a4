/*
 * Stand-in for an obfuscated Moloco SDK helper (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
 * .internal.vast.G_2; Moloco is not served): a(urls, tracker) fires each tracking url through the
 * tracker.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.common_adapter_internal.a_2

object G_2 {
    @JvmStatic
    fun a(urls: List<*>, tracker: a_2) {
        urls.forEach { if (it is String) tracker.track(it) }
    }
}
