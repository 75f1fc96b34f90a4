/*
 * Calls AdWebViewScreenKt.AdWebView again with the thirteen values captured at construction,
 * including the modifier, color, size, enabled flag and web-view flow, together with the composer
 * passed in. Two flag words are derived, changed with its lowest bit set and changed1 unchanged,
 * each passed through y_2.L.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import P.b0_2;
import P.y_2;

import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.BlockViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewRenderLambdaWithTheme implements Function2 {
    public final WebView webView;
    public final int mode;
    /**
     * Typed b0_2, the same type WebViewComposable hands to AdWebView as mutableState in place of
     * the raw state flow.
     */
    public final b0_2 state;
    public final Function1 callback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final b0.m modifier;
    public final long color;
    public final Nb.b_2 content;
    public final BlockViewHolder viewHolder;
    /**
     * A plain float, matching the X value WebViewComposable reads from its P0.e_2 size before
     * calling AdWebView.
     */
    public final float size;
    public final boolean enabled;
    public final Zb.k_2 webViewFlow;
    public final int changed;
    public final int changed1;

    public WebViewRenderLambdaWithTheme(WebView webView, int mode, b0_2 state, Function1 callback,
            Function0 firstAction, Function0 secondAction, b0.m modifier, long color, Nb.b_2 content,
            BlockViewHolder viewHolder, float size, boolean enabled, Zb.k_2 webViewFlow, int changed, int changed1) {
        this.webView = webView;
        this.mode = mode;
        this.state = state;
        this.callback = callback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.modifier = modifier;
        this.color = color;
        this.content = content;
        this.viewHolder = viewHolder;
        this.size = size;
        this.enabled = enabled;
        this.webViewFlow = webViewFlow;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        P.n_2 composer = (P.n_2) o;
        ((Integer) o1).getClass();
        // Example: a changed of 0 becomes 1 and a changed of 8 becomes 9 before y_2.L, while
        // changed1 is passed through with no bit added.
        int flags = y_2.L(changed | 1);
        int flags1 = y_2.L(changed1);
        boolean enabled = this.enabled;
        Zb.k_2 webViewFlow = this.webViewFlow;
        AdWebViewScreenKt.AdWebView(webView, mode, state, callback, firstAction, secondAction, modifier, color,
                content, viewHolder, size, enabled, webViewFlow, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
