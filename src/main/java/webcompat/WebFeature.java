package webcompat;

import androidx.webkit.WebViewFeature;

/**
 * Own-tree name for androidx.webkit's internal WebView feature table: a feature the installed
 * WebView may or may not support.
 */
public final class WebFeature {
    /** Messages carry a typed payload (string or array buffer). */
    public static final WebFeature MESSAGE_PAYLOAD = new WebFeature(WebViewFeature.WEB_MESSAGE_ARRAY_BUFFER);

    public final String name;

    private WebFeature(String name) {
        this.name = name;
    }

    public boolean isSupported() {
        return WebViewFeature.isFeatureSupported(name);
    }
}
