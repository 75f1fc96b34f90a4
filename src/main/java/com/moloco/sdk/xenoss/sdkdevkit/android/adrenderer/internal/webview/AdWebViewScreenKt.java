package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import P.b0_2;

import android.app.Activity;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.BlockViewHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdControllerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the ad web view screens of the Moloco renderer (the composables of
 * AdWebViewScreen.kt, which is left out of the build because it needs the Compose compiler
 * plugin): only the members the renderer lambdas call, as plain stand-ins that draw nothing.
 */
public final class AdWebViewScreenKt {
    /** The ad container's default size in dp: the container padding of AdWebViewDefaults.kt. */
    public static final float defaultSize = AdWebViewDefaultsKt.ContainerPadding;

    private AdWebViewScreenKt() {
    }

    /** The web view ad screen: draws nothing. */
    public static void AdWebViewScreen(Activity activity, WebView webView, int mode, Function1 callback,
            Function0 firstAction, Nb.a_2 contentProvider, BlockViewHolder viewHolder, Function0 secondAction,
            P.n_2 composer, int changed) {
    }

    /** The MRAID ad screen: draws nothing. */
    public static void MraidAdWebViewScreen(Activity activity, AdControllerImpl controller, MraidWebView webView,
            int mode, Function1 callback, Function0 firstAction, Nb.a_2 contentProvider, BlockViewHolder viewHolder,
            Nb.b_2 content, X.d_2 extraContent, Function0 secondAction, P.n_2 composer, int changed, int changed1) {
    }

    /** The ad's web view with its controls: draws nothing. */
    public static void AdWebView(WebView webView, int mode, b0_2 state, Function1 callback, Function0 firstAction,
            Function0 secondAction, b0.m modifier, long color, Nb.b_2 content, BlockViewHolder viewHolder,
            float size, boolean enabled, Zb.k_2 webViewFlow, P.n_2 composer, int changed, int changed1) {
    }
}
