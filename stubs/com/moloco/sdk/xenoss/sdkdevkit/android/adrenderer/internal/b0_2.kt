/*
 * Stand-in for a Moloco SDK registry (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b0_2,
 * R8-renamed; Moloco is not served): a maps an HTML resource's key to the rich-media view
 * registered for it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import java.util.concurrent.ConcurrentHashMap

object b0_2 {
    @JvmField
    val a: MutableMap<Any?, d_2> = ConcurrentHashMap()
}
