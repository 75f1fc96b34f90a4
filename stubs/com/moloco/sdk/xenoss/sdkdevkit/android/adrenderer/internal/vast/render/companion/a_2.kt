// Stands in for the Moloco SDK's companion-ad events (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.vast.render.companion.a_2; Moloco is not served): a is the click-through.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

enum class a_2 {
    a
}
