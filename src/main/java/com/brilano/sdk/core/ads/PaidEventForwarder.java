/*
 * Converts a paid-event AdValue from micros to currency units on the GoogleAdSlot, stores its
 * currency, and then forwards all of it to AdResponseHelper.
 */
package com.brilano.sdk.core.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventForwarder implements OnPaidEventListener {
    public final AdResponseHelper reporter;
    public final GoogleAdSlot adRevenue;
    public final String placementId;

    public PaidEventForwarder(AdResponseHelper reporter, GoogleAdSlot adRevenue, String placementId) {
        this.reporter = reporter;
        this.adRevenue = adRevenue;
        this.placementId = placementId;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Micros to units: 2,500 micros becomes 0.0025, and the double divisor keeps the fraction.
        this.adRevenue.revenue = adValue.getValueMicros() / 1000000.0d;
        this.adRevenue.currencyCode = adValue.getCurrencyCode();

        reporter.reportPaidEvent(adRevenue, placementId, adValue);
    }
}
