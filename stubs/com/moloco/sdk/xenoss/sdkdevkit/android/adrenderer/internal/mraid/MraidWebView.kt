// Stands in for the Moloco SDK's MRAID web view (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.mraid.MraidWebView; Moloco is not served): a plain WebView.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.content.Context
import android.webkit.WebView

open class MraidWebView(context: Context) : WebView(context)
