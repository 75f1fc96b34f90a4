// Stands in for the Moloco SDK's DEC (end card) events (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.vast.render.dec.a_2; Moloco is not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

enum class a_2 {
    ClickThrough
}
