package com.android.chara.ads.api;

import org.json.JSONObject;

/**
 * Set through {@link YDSdk#setRevenueListener}; receives one JSON object per paid impression
 * (revenue, currency, ad_unit, event_extra ...).
 */
public interface OnRevenueListener {
    void onRevenue(JSONObject json);
}
