/*
 * Calls AdWebViewScreenKt.AdWebViewScreen again with the activity, web view, mode, callbacks,
 * content provider and view holder captured at construction, together with the composer passed in.
 * The flags passed along come from y_2.L applied to the captured changed value with its lowest bit
 * forced on.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import P.y_2;

import android.app.Activity;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.BlockViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewRenderLambda implements Function2 {
    public final Activity activity;
    public final WebView webView;
    public final int mode;
    public final Function1 callback;
    public final Function0 firstAction;
    public final Nb.a_2 contentProvider;
    public final BlockViewHolder viewHolder;
    public final Function0 secondAction;
    public final int changed;

    public WebViewRenderLambda(Activity activity, WebView webView, int mode, Function1 callback, Function0 firstAction,
            Nb.a_2 contentProvider, BlockViewHolder viewHolder, Function0 secondAction, int changed) {
        this.activity = activity;
        this.webView = webView;
        this.mode = mode;
        this.callback = callback;
        this.firstAction = firstAction;
        this.contentProvider = contentProvider;
        this.viewHolder = viewHolder;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        P.n_2 composer = (P.n_2) o;
        ((Integer) o1).intValue();
        // Worked example: a captured changed of 6 becomes 7 before y_2.L, while an odd value such
        // as 5 is left unchanged by the | 1.
        int flags = y_2.L(changed | 1);
        AdWebViewScreenKt.AdWebViewScreen(activity, webView, mode, callback, firstAction, contentProvider, viewHolder,
                secondAction, composer, flags);
        return Unit.INSTANCE;
    }
}
