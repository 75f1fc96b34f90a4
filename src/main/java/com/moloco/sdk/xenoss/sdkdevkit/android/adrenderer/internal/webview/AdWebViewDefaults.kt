package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

/**
 * The padding around an ad's web view content, in dp, for the renderers that are built (its other
 * home, AdWebViewScreen.kt, is left out of the build: see the README).
 */
const val ContainerPadding = 12f
