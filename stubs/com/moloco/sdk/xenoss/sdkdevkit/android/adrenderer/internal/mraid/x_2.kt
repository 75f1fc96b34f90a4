// Stands in for the Moloco SDK's MRAID commands (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.mraid.x_2; Moloco is not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

enum class x_2 {
    SkipOrClose,
    ClickThrough
}
