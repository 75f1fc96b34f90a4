// Stands in for the Xiaomi MSA ad-jump SDK's user-agent helper (com.zeus.gmc.sdk.mobileads.msa.adjump
// .internal.urlparse.UserAgentUtils; the SDK is not served): the WebView's default user agent, else the
// VM's http.agent.
package com.zeus.gmc.sdk.mobileads.msa.adjump.internal.urlparse;

import android.content.Context;
import android.webkit.WebSettings;

public final class UserAgentUtils {
    private UserAgentUtils() {
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            String agent = System.getProperty("http.agent");
            return agent != null ? agent : "";
        }
    }
}
