package io.carty.bidad.sdk;

import android.text.TextUtils;

import io.carty.bidad.sdk.internal.network.api.CTOpenResponse;

/**
 * Server addresses of the SDK. Each URL is filled on first use when still empty, so a host (or a
 * test) may preset them to point the SDK at another server. The cached values are derived from
 * the open response and cleared when a new one arrives.
 */
public abstract class SdkConfig {
    public static volatile String url;
    public static volatile String bidUrl;
    public static volatile String eventUrl;
    public static volatile String rewardCallbackUrl;
    public static volatile String cachedConfig;
    public static volatile String cachedSettings;
    public static volatile String cachedEndpoints;
    public static volatile String cachedExtras;

    /** Privacy page of the SDK: the open response's privacy_url, else the default page. */
    public static String getPrivacyUrl() {
        if (TextUtils.isEmpty(cachedConfig)) {
            CTOpenResponse openResponse = OpenManager.getInstance().openResponse;
            String privacyUrl = openResponse == null ? null : openResponse.getPrivacy_url();
            cachedConfig = TextUtils.isEmpty(privacyUrl) ? "https://privacy.example/carty/privacy.html" : privacyUrl;
        }
        return cachedConfig;
    }
}
