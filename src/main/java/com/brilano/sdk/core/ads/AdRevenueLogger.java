package com.brilano.sdk.core.ads;

import com.appsflyer.AFAdRevenueData;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/**
 * AppsFlyer's logAdRevenue for the served AppsFlyer SDK (6.13), which has no ad-revenue call: the
 * impression's revenue goes out as the af_ad_revenue event through logEvent, with the app context
 * the ad SDK keeps. Nothing is sent before the SDK has a context.
 */
public final class AdRevenueLogger {
    private AdRevenueLogger() {
    }

    public static void logAdRevenue(AppsFlyerLib instance, AFAdRevenueData data, Map<String, Object> additionalParams) {
        if (AppState.appContext == null) {
            return;
        }
        Map<String, Object> values = new HashMap<>(additionalParams);
        values.put("af_revenue", data.getRevenue());
        values.put("af_currency", data.getCurrencyIso4217Code());
        values.put("monetization_network", data.getMonetizationNetwork());
        values.put("mediation_network", data.getMediationNetwork() == null ? null : data.getMediationNetwork().getValue());
        instance.logEvent(AppState.appContext, "af_ad_revenue", values);
    }
}
