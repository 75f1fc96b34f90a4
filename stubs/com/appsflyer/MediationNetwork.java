/*
 * Stand-in for com.appsflyer.MediationNetwork of AppsFlyer 6.15+ (ad-revenue API). Only AppsFlyer
 * 6.13.0 is served, which lacks it. The mediation names its value as the AppsFlyer SDK does.
 */
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB("googleadmob"),
    TOPON("topon"),
    CUSTOM_MEDIATION("customMediation");

    private final String value;

    MediationNetwork(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
