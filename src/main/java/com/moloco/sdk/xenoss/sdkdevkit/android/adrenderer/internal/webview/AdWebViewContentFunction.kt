/*
 * Builds the root view for a web view ad by calling the supplied renderer, with the ad's callbacks
 * arranged in one of two ways. The constructor used fixes the arrangement, since the primary
 * constructor is private. The WebView constructor sets kind 0, and the MraidWebView constructor,
 * which takes the same values in another order, sets kind 1. invoke then wraps some callbacks in
 * ConditionalInvoker or SkipButtonShownCallback before handing them to the renderer.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import Zb.h0_2

import android.content.Context
import android.view.View
import android.webkit.WebView

import androidx.compose.ui.unit.Dp

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.BlockViewHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView

internal class AdWebViewContentFunction private constructor(
    private val renderer: (Context, WebView, Int, h0_2, Function1<*, *>, Function0<*>, Function0<*>, BlockViewHolder?, Dp, Boolean) -> View,
    private val webView: WebView,
    private val adId: Int,
    private val canClose: h0_2,
    private val onButtonRendered: Function1<*, *>,
    private val onClose: Function0<*>,
    private val adDisplayState: BlockViewHolder?,
    private val onCloseOrSkipButtonShown: Function0<*>,
    private val kind: Int
) : Function1<Context, View> {

    constructor(
        renderer: (Context, WebView, Int, h0_2, Function1<*, *>, Function0<*>, Function0<*>, BlockViewHolder?, Dp, Boolean) -> View,
        webView: WebView,
        adId: Int,
        canClose: h0_2,
        onButtonRendered: Function1<*, *>,
        onClose: Function0<*>,
        adDisplayState: BlockViewHolder?,
        onCloseOrSkipButtonShown: Function0<*>
    ) : this(renderer, webView, adId, canClose, onButtonRendered, onClose, adDisplayState, onCloseOrSkipButtonShown, 0)

    constructor(
        adId: Int,
        renderer: (Context, WebView, Int, h0_2, Function1<*, *>, Function0<*>, Function0<*>, BlockViewHolder?, Dp, Boolean) -> View,
        canClose: h0_2,
        webView: MraidWebView,
        adDisplayState: BlockViewHolder?,
        onClose: Function0<*>,
        onCloseOrSkipButtonShown: Function0<*>,
        onButtonRendered: Function1<*, *>
    ) : this(renderer, webView, adId, canClose, onButtonRendered, onClose, adDisplayState, onCloseOrSkipButtonShown, 1)

    /**
     * Each call builds a new view from the given Context but reuses the same webView.
     */
    override fun invoke(context: Context): View {
        return when (kind) {
            // Close button variant.
            0 -> {
                // The renderer's slots are filled by position: the sixth gets a ConditionalInvoker
                // of canClose and onCloseOrSkipButtonShown, the seventh gets onClose unwrapped,
                // adDisplayState fills the container slot, and the final flag is false.
                renderer.invoke(
                    context, webView, adId, canClose,
                    onButtonRendered,
                    ConditionalInvoker(
                        canClose,
                        onCloseOrSkipButtonShown,
                        2
                    ),
                    onClose, adDisplayState,
                    Dp(ContainerPadding),
                    false
                )
            }
            // Skip button variant.
            else -> {
                // Here the sixth slot gets a ConditionalInvoker of canClose and onClose, and the
                // seventh wraps onCloseOrSkipButtonShown so that it is logged before it runs. The
                // final flag is true, and both branches pass the same ContainerPadding.
                renderer.invoke(
                    context, webView, adId, canClose,
                    onButtonRendered,
                    ConditionalInvoker(
                        canClose,
                        onClose,
                        3
                    ),
                    SkipButtonShownCallback(
                        onShown = onCloseOrSkipButtonShown,
                        0
                    ), adDisplayState,
                    Dp(ContainerPadding),
                    true
                )
            }
        }
    }
}
