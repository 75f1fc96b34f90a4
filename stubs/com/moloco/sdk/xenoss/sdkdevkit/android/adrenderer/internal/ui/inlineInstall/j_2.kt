/*
 * Stand-in for the Moloco SDK's inline-install handler (com.moloco.sdk.xenoss.sdkdevkit.android
 * .adrenderer.internal.ui.inlineInstall.j_2; Moloco is not served): a(url) keeps the url to open.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

class j_2 {
    var lastUrl: String? = null
        private set

    fun a(url: String) {
        lastUrl = url
    }
}
