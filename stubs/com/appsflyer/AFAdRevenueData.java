/*
 * Stand-in for com.appsflyer.AFAdRevenueData of AppsFlyer 6.15+ (ad-revenue API). Only AppsFlyer
 * 6.13.0 is served, which lacks it: one impression's revenue as reported to AppsFlyer.
 */
package com.appsflyer;

public final class AFAdRevenueData {
    private final String monetizationNetwork;
    private final MediationNetwork mediationNetwork;
    private final String currencyIso4217Code;
    private final double revenue;

    public AFAdRevenueData(String monetizationNetwork, MediationNetwork mediationNetwork, String currencyIso4217Code, double revenue) {
        this.monetizationNetwork = monetizationNetwork;
        this.mediationNetwork = mediationNetwork;
        this.currencyIso4217Code = currencyIso4217Code;
        this.revenue = revenue;
    }

    public String getMonetizationNetwork() {
        return monetizationNetwork;
    }

    public MediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public String getCurrencyIso4217Code() {
        return currencyIso4217Code;
    }

    public double getRevenue() {
        return revenue;
    }
}
