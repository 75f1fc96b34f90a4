/*
 * Renders a web view ad as a ComposeView whose content is WebViewComposable, matching the
 * ten-argument function type that AdWebViewContentFunction calls. animationMs and content come
 * from the constructor and are shared by every view this instance creates, while the other values
 * come from each call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import Zb.h0_2

import android.content.Context
import android.view.View
import android.webkit.WebView

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp

import com.moloco.sdk.ResourceIds
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.BlockViewHolder

internal class ComposeAdWebViewRenderer(
    private val animationMs: Long,
    private val content: Function2<*, *, *>
) : (Context, WebView, Int, h0_2, Function1<*, *>, Function0<*>, Function0<*>, BlockViewHolder?, Dp, Boolean) -> View {

    override fun invoke(
        context: Context,
        webView: WebView,
        mraidState: Int,
        canClose: h0_2,
        onButtonRendered: Function1<*, *>,
        onClose: Function0<*>,
        onCloseOrSkipButtonShown: Function0<*>,
        webViewContainer: BlockViewHolder?,
        contentPadding: Dp,
        isSkip: Boolean
    ): View {
        // WebViewComposable is composed once the view is attached to a window, and it receives
        // canClose before mraidState, unlike this method's parameter order.
        return ComposeView(context).apply {
            id = ResourceIds.moloco_fullscreen_ad_view_id
            setContent {
                WebViewComposable(
                    webView,
                    canClose,
                    mraidState,
                    onButtonRendered,
                    onClose,
                    onCloseOrSkipButtonShown,
                    animationMs,
                    content,
                    webViewContainer,
                    P0.e_2(contentPadding.value),
                    isSkip,
                    1
                )
            }
        }
    }
}
