// Stands in for the Moloco SDK's media source (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal
// .media.stream.g_2; Moloco is not served): the url a media file was fetched from.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

data class g_2(val url: String)
