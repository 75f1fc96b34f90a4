/*
 * Calls AdWebViewScreenKt.MraidAdWebViewScreen again with the arguments captured at construction
 * and the composer passed in. Two flag words are derived, the first from changed with its lowest
 * bit set and the second from changed1 as it is, each passed through y_2.L. The constructor takes
 * the concrete AdControllerImpl, MraidWebView and X.d_2 types but stores them as AdController,
 * WebView and Nb.b_2, and invoke casts each back before the call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import P.y_2;

import android.app.Activity;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdControllerImpl;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.BlockViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewRenderLambdaWithSize implements Function2 {
    public final Activity activity;
    public final AdController controller;
    public final WebView webView;
    public final int mode;
    public final Function1 callback;
    public final Function0 firstAction;
    public final Nb.a_2 contentProvider;
    public final BlockViewHolder viewHolder;
    public final Nb.b_2 content;
    public final Nb.b_2 extraContent;
    public final Function0 secondAction;
    public final int changed;
    public final int changed1;

    /**
     * The constructor only accepts the concrete types and the fields are final, so the casts in
     * invoke cannot fail for instances built here.
     */
    public WebViewRenderLambdaWithSize(Activity activity, AdControllerImpl controller, MraidWebView webView, int mode,
            Function1 callback, Function0 firstAction, Nb.a_2 contentProvider, BlockViewHolder viewHolder,
            Nb.b_2 content, X.d_2 extraContent, Function0 secondAction, int changed, int changed1) {
        this.activity = activity;
        this.controller = controller;
        this.webView = webView;
        this.mode = mode;
        this.callback = callback;
        this.firstAction = firstAction;
        this.contentProvider = contentProvider;
        this.viewHolder = viewHolder;
        this.content = content;
        this.extraContent = extraContent;
        this.secondAction = secondAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        P.n_2 composer = (P.n_2) o;
        ((Integer) o1).getClass();
        int flags = y_2.L(changed | 1);
        // Unlike changed, changed1 gets no | 1: a changed1 of 4 goes to y_2.L as 4, while a
        // changed of 4 goes as 5.
        int flags1 = y_2.L(changed1);
        AdControllerImpl controller = (AdControllerImpl) this.controller;
        MraidWebView mraidWebView = (MraidWebView) webView;
        X.d_2 extraContent = (X.d_2) this.extraContent;
        // The argument order here must match MraidAdWebViewScreen's parameters, with content ahead
        // of extraContent and the two flag words last.
        AdWebViewScreenKt.MraidAdWebViewScreen(activity, controller, mraidWebView, mode, callback, firstAction,
                contentProvider, viewHolder, content, extraContent, secondAction, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
