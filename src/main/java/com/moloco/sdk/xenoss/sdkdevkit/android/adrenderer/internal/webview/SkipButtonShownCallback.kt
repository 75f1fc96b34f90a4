/*
 * Runs the onShown callback in one of two ways chosen by kind. Kind 0 logs, calls onShown and
 * returns Unit whatever onShown returns, while any other kind passes onShown to d_2.b and returns
 * that result.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import com.inmobi.media.d_2
import com.moloco.sdk.internal.MolocoLogger

internal class SkipButtonShownCallback(
    private val onShown: Function0<*>,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {

            0 -> {
                MolocoLogger.info("AdWebViewRenderer", "Skip button shown callback triggered in MraidAdContainerScreen")
                onShown.invoke()
                Unit
            }
            else -> {
                d_2.b(this.onShown)

            }

        }
    }

}
