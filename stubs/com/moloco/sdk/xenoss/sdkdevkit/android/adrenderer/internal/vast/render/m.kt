// Stands in for the Moloco SDK's video player states (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.vast.render.m; Moloco is not served): a is the state in which the player
// publishes its duration.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

enum class m {
    a
}
