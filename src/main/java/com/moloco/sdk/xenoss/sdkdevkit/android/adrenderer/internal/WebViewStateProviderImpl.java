package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.webkit.WebView;

/**
 * observe(webView) gives a state whose value is the page the web view shows now (its URL, null
 * before it loads one), read at each access.
 */
public final class WebViewStateProviderImpl implements WebViewStateProvider {
    public Zb.k_2 observe(WebView webView) {
        return new Zb.k_2() {
            @Override
            public Object getValue() {
                return webView.getUrl();
            }
        };
    }
}
