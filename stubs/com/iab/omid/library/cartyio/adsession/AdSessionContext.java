/* Stand-in for IAB Open Measurement SDK (partner build com.iab.omid.library.cartyio), not served by Maven. Keeps the session state in memory; measures nothing. */
package com.iab.omid.library.cartyio.adsession;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class AdSessionContext {
    public final Partner partner;
    public final WebView webView;
    public final String omidJsScript;
    public final List<VerificationScriptResource> verificationScriptResources;
    public final String contentUrl;
    public final String customReferenceData;

    private AdSessionContext(Partner partner, WebView webView, String omidJsScript, List<VerificationScriptResource> resources, String contentUrl, String customReferenceData) {
        this.partner = partner;
        this.webView = webView;
        this.omidJsScript = omidJsScript;
        this.verificationScriptResources = resources == null ? new ArrayList<VerificationScriptResource>() : new ArrayList<>(resources);
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    /**
     * Both factories take customReferenceData of any length, where the OM SDK rejects one longer
     * than 256 characters.
     */
    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl, String customReferenceData) {
        if (partner == null || webView == null) {
            throw new IllegalArgumentException("Partner and WebView are required");
        }
        return new AdSessionContext(partner, webView, null, null, contentUrl, customReferenceData);
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScript, List<VerificationScriptResource> resources, String contentUrl, String customReferenceData) {
        if (partner == null || omidJsScript == null || resources == null) {
            throw new IllegalArgumentException("Partner, OM SDK JS and verification resources are required");
        }
        return new AdSessionContext(partner, null, omidJsScript, resources, contentUrl, customReferenceData);
    }
}
