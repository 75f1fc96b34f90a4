// Stands in for the Moloco SDK's media cache repository (...adrenderer.internal.media.o_2, an R8-renamed
// interface; Moloco is not served): a() caches the media at a URL and tells how that went.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

interface o_2 {
    fun a(url: String): i_2
}
