/*
 * Turns one web view into a one-argument function whose result depends on the kind fixed at
 * construction: kind 0 builds a container view around it, and any other kind builds a
 * ZoomEndListener over it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import effects.ZoomEndListener

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

internal class WebViewContainerFunction(private val webView: WebView, private val kind: Int) : Function1<Any?, Any> {

    override fun invoke(input: Any?): Any {
        return when (kind) {
            // Wraps the web view in a full-size container.
            0 -> {
                // The input must be a Context here or the cast throws, and addView also throws if
                // the web view still has another parent.
                FrameLayout(input as Context).apply {
                    webView.setBackgroundColor(Color.TRANSPARENT)
                    webView.visibility = View.VISIBLE

                    this.addView(
                        webView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
            // Disposable effect result for the web view.
            else -> {
                ZoomEndListener(webView, 2)
            }

        }
    }

}
