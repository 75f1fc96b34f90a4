/* Stand-in for Google Mobile Ads (play-services-ads), not served here. An Ad Manager request built with custom targeting and a request agent. */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest(Map<String, String> customTargeting, String requestAgent) {
        super(customTargeting, requestAgent);
    }

    public static final class Builder {
        private final Map<String, String> customTargeting = new LinkedHashMap<>();
        private String requestAgent;

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(customTargeting, requestAgent);
        }
    }
}
