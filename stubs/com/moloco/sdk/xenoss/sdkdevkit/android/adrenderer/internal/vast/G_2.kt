/*
 * Stand-in for an obfuscated Moloco SDK helper (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
 * .internal.vast.G_2; Moloco is not served): b(urls) keeps the non-blank urls; a(urls, tracker) fires each tracking url through the
 * tracker.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.common_adapter_internal.a_2

object G_2 {
    /** The non-blank tracking urls of a list, in order. */
    @JvmStatic
    fun b(urls: List<Any?>): List<String> = urls.filterIsInstance<String>().filter { it.isNotBlank() }

    @JvmStatic
    fun a(urls: List<*>, tracker: a_2) {
        urls.forEach { if (it is String) tracker.track(it) }
    }
}
