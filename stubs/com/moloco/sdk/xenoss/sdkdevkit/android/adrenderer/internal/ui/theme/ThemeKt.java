/* Stand-in for the Moloco SDK's Compose theme (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme; Moloco is not served): Theme(darkTheme, content, composer, changed) composes the content; the stand-in has no colours of its own to provide. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ThemeKt {
    private ThemeKt() {
    }

    @SuppressWarnings("unchecked")
    public static void Theme(boolean darkTheme, Object content, P.n_2 composer, int changed) {
        ((Function2<Composer, Integer, Object>) content).invoke(((P.s_2) composer).composer, (changed >> 3) & 14);
    }
}
