/*
 * Picks what to draw for the current AdViewState inside a three-argument function. Idle, pending
 * and null states only call S with their own key and then t(false); an image state passes its
 * image to L5.e_2.d; a web-content state builds or reuses an AdWebViewContentFunction from the
 * captured fields and hands it to p_2.a. The factory is rebuilt only when one of the eight field
 * checks reports true or J returns P.m.a. Any other non-null state throws q_2.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import P.s_2;

import S0.p_2;

import Zb.h0_2;

import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.IdleState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ImageState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.PendingState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.WebContentState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.BlockViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yb.q_2;

public final class AdContentRenderer implements Nb.l_2 {
    public final Nb.a_2 contentProvider;
    public final WebView webView;
    public final int mode;
    public final h0_2 state;
    public final Function1 callback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final BlockViewHolder viewHolder;

    /**
     * webView is taken as an MraidWebView but stored as a plain WebView, so the cast back when the
     * factory is built cannot fail.
     */
    public AdContentRenderer(int mode, Nb.a_2 contentProvider, h0_2 state, MraidWebView webView,
            BlockViewHolder viewHolder, Function0 firstAction, Function0 secondAction, Function1 callback) {
        this.contentProvider = contentProvider;
        this.webView = webView;
        this.mode = mode;
        this.state = state;
        this.callback = callback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        AdViewState adState = (AdViewState) o;
        P.n_2 composer = (P.n_2) o1;
        // Worked example for the test below: with changed 16 the bits in 6 are clear, so
        // g(adState) decides; false gives 16|2 = 18, which stays 18 after & 0x13 and allows the N
        // path, while true gives 20, masked to 16, so the state is drawn.
        int changed = ((Number) o2).intValue();
        s_2 composerImpl;
        // Skips the content when nothing changed and the composer allows skipping
        if ((((changed & 6) == 0 ? changed | (((s_2) composer).g(adState) ? 4 : 2) : changed) & 0x13) == 18
                && (composerImpl = (s_2) composer).A()) {
            composerImpl.N();
        } else if (adState instanceof IdleState) {
            s_2 impl = (s_2) composer;
            impl.S(1827067735);
            impl.t(false);
        } else if (adState instanceof PendingState) {
            s_2 impl = (s_2) composer;
            impl.S(1827130231);
            impl.t(false);
        } else if (adState instanceof ImageState) {
            s_2 impl = (s_2) composer;
            impl.S(-1880720211);
            L5.e_2.d(((ImageState) adState).image, null, null, androidx.compose.foundation.layout.c_2.b, impl, 3504);
            impl.t(false);
        } else if (adState instanceof WebContentState) {
            s_2 impl = (s_2) composer;
            // Two keys are entered here and two t(false) calls follow: one after the factory step
            // and one after p_2.a.
            impl.S(-1880710707);
            impl.S(-1880709272);
            boolean providerChanged = impl.g(contentProvider);
            WebView view = webView;
            // Non-short-circuit | makes all eight checks run on every pass, even after one has
            // already reported true; with || the later checks would be skipped.
            boolean invalid = providerChanged | impl.i(view) | impl.e(mode) | impl.i(this.state)
                    | impl.g(this.callback) | impl.g(this.firstAction) | impl.g(secondAction)
                    | impl.i(this.viewHolder);
            Object remembered = impl.J();
            // Otherwise the object returned by J is reused unchanged as the factory.
            if (invalid || remembered == P.m.a) {
                BlockViewHolder viewHolder = this.viewHolder;
                MraidWebView mraidWebView = (MraidWebView) view;
                Nb.a_2 provider = contentProvider;
                int modeValue = mode;
                h0_2 state = this.state;
                Function1 callback = this.callback;
                Function0 firstAction = this.firstAction;
                Function0 secondActionValue = secondAction;
                remembered = new AdWebViewContentFunction(modeValue, provider, state, mraidWebView, viewHolder,
                        firstAction, secondActionValue, callback);
                impl.d0(remembered);
            }
            Function1 factory = (Function1) remembered;
            impl.t(false);
            p_2.a(factory, null, null, impl, 0, 6);
            impl.t(false);
        } else {
            // A null state only gets S and t(false) with its own key and returns Unit; only a
            // non-null state of another type throws q_2(0), after t(false) has run.
            if (adState != null) {
                s_2 impl = (s_2) composer;
                impl.S(-1880725732);
                impl.t(false);
                throw new q_2(0);
            }
            s_2 impl = (s_2) composer;
            impl.S(1828380771);
            impl.t(false);
        }
        return Unit.INSTANCE;
    }
}
