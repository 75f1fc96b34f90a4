// Stands in for Xiaomi GetApps' install referrer API (com.miui.referrer.api, a store service on Xiaomi
// devices, not served), which the AppsFlyer SDK asks at start: the listener of a connection attempt.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
