/* Stand-in for Google Mobile Ads (play-services-ads), not served here. An ad request: its custom targeting and request agent. */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps only custom targeting and the request agent, set through a protected constructor where the
 * real class is built from a Builder.
 */
public class AdRequest {
    private final Map<String, String> customTargeting;
    private final String requestAgent;

    protected AdRequest(Map<String, String> customTargeting, String requestAgent) {
        this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(customTargeting));
        this.requestAgent = requestAgent;
    }

    public Map<String, String> getCustomTargetingMap() {
        return customTargeting;
    }

    public Bundle getCustomTargeting() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : customTargeting.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    public String getRequestAgent() {
        return requestAgent;
    }
}
