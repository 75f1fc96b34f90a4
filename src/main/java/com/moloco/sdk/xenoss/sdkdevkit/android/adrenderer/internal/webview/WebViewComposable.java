/*
 * Builds the web-view ad screen as a two-argument function whose variant picks the path. Any
 * variant other than 0 wraps a variant-0 copy of itself, carrying every field, in ThemeKt.Theme.
 * Variant 0 builds four values, each stored through d0: a WebViewStateProviderImpl, the flow it
 * observes for webView, a value made by P.y_2.D from the state flow's current value, and a
 * WebViewStateCollector linking the last two. It passes that collector to P.y_2.d, asks
 * contentFactory for content, and hands everything to AdWebViewScreenKt.AdWebView.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import P.b0_2;
import P.s_2;

import Zb.C0_2;
import Zb.h0_2;

import android.webkit.WebView;

import com.moloco.sdk.service_locator.ServiceLocator;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.WebViewStateProvider;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.WebViewStateProviderImpl;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.ThemeKt;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.BlockViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import yb.y_2;

public final class WebViewComposable implements Function2 {
    /**
     * 0 selects the full build path; any other value selects the themed wrapper, which creates a
     * variant-0 copy.
     */
    public final int variant;
    public final WebView webView;
    public final h0_2 state;
    public final int mode;
    public final Function1 callback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final long color;
    public final Function2 contentFactory;
    public final BlockViewHolder viewHolder;
    /**
     * Only its X field is read, as the float size given to AdWebView.
     */
    public final P0.e_2 size;
    public final boolean enabled;

    public WebViewComposable(WebView webView, h0_2 state, int mode, Function1 callback, Function0 firstAction,
            Function0 secondAction, long color, Function2 contentFactory, BlockViewHolder viewHolder, P0.e_2 size,
            boolean enabled, int variant) {
        this.variant = variant;
        this.webView = webView;
        this.state = state;
        this.mode = mode;
        this.callback = callback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.color = color;
        this.contentFactory = contentFactory;
        this.viewHolder = viewHolder;
        this.size = size;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    P.n_2 composer = (P.n_2) o;
                    s_2 composerImpl;
                    // Only the low two bits of o1 are tested: values such as 2 or 6 (low bits 10)
                    // may take the N path when A returns true, while 3 or 4 always build the
                    // screen.
                    if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (s_2) composer).A()) {
                        composerImpl.N();
                    } else {
                        s_2 impl = (s_2) composer;
                        impl.S(1335699884);
                        Object rememberedProvider = impl.J();
                        Object empty = P.m.a;
                        // The provider has no input check, so later passes reuse whatever J
                        // returns even after webView changes; only the flow below depends on
                        // webView.
                        if (rememberedProvider == empty) {
                            y_2 locator = ServiceLocator.lazyInstance;
                            rememberedProvider = new WebViewStateProviderImpl();
                            impl.d0(rememberedProvider);
                        }
                        WebViewStateProvider provider = (WebViewStateProvider) rememberedProvider;
                        impl.t(false);
                        impl.S(1335704710);
                        WebView view = webView;
                        boolean viewChanged = impl.g(view);
                        Object rememberedFlow = impl.J();
                        // A new flow is requested when g reports true for the view or J returned
                        // P.m.a, so a different webView is observed through the same provider.
                        if (viewChanged || rememberedFlow == empty) {
                            rememberedFlow = ((WebViewStateProviderImpl) provider).observe(view);
                            impl.d0(rememberedFlow);
                        }
                        Zb.k_2 webViewFlow = (Zb.k_2) rememberedFlow;
                        impl.t(false);
                        impl.S(1335709359);
                        Object rememberedState = impl.J();
                        h0_2 stateFlow = state;
                        // Seeded once from the state flow's value at first build; later values
                        // reach it only through the collector built next, and a different state
                        // flow does not reseed it.
                        if (rememberedState == empty) {
                            rememberedState = P.y_2.D(((C0_2) stateFlow).getValue());
                            impl.d0(rememberedState);
                        }
                        b0_2 mutableState = (b0_2) rememberedState;
                        impl.t(false);
                        Unit unit = Unit.INSTANCE;
                        impl.S(1335713196);
                        boolean stateChanged = impl.i(stateFlow);
                        Object rememberedEffect = impl.J();
                        // Rebuilt when i reports the state flow changed, so a new flow gets a
                        // collector that writes into the same mutableState.
                        if (stateChanged || rememberedEffect == empty) {
                            rememberedEffect = new WebViewStateCollector(mutableState, stateFlow);
                            impl.d0(rememberedEffect);
                        }
                        Function2 effect = (Function2) rememberedEffect;
                        impl.t(false);
                        P.y_2.d(impl, unit, effect);
                        Integer zero = 0;
                        // contentFactory is called with the composer and 0, and its result must be
                        // an Nb.b_2 or the cast throws ClassCastException.
                        Nb.b_2 content = (Nb.b_2) contentFactory.invoke(impl, zero);
                        float sizeValue = this.size.X;
                        boolean enabled = this.enabled;
                        // AdWebView receives mutableState rather than the raw state flow, a null
                        // modifier and the fixed flags 384 and 0.
                        AdWebViewScreenKt.AdWebView(webView, mode, mutableState, callback, firstAction, secondAction,
                                null, color, content, viewHolder, sizeValue, enabled, webViewFlow, impl, 384, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    P.n_2 composer = (P.n_2) o;
                    s_2 composerImpl;
                    if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (s_2) composer).A()) {
                        composerImpl.N();
                    } else {
                        P0.e_2 size = this.size;
                        boolean enabled = this.enabled;
                        // Wraps the variant-0 content in the theme
                        ThemeKt.Theme(false,
                                X.i_2.b(composer, -101529568, new WebViewComposable(webView, state, mode, callback,
                                        firstAction, secondAction, color, contentFactory, viewHolder, size, enabled, 0)),
                                composer, 48);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
