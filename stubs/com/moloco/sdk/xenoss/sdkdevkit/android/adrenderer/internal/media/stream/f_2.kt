// Stands in for the Moloco SDK's downloaded-media event (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.media.stream.f_2; Moloco is not served): the file on disk and the source it came from.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

data class f_2(val file: File, val source: g_2)
