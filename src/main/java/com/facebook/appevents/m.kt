package com.facebook.appevents

import analytics.CallbackAdapter
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.v_2
import com.facebook.internal.x_2

/**
 * Own-tree name for the app-settings callback of the app events start-up: once the settings are
 * fetched, each event feature is checked and its CallbackAdapter type turns it on. A failed fetch
 * turns nothing on.
 */
class m : FetchedAppSettingsManager.FetchedAppSettingsCallback {
    override fun onSuccess(fetchedAppSettings: FetchedAppSettings?) {
        x_2.a(CallbackAdapter(22), v_2.IapLogging)
        x_2.a(CallbackAdapter(23), v_2.BlocklistEvents)
        x_2.a(CallbackAdapter(24), v_2.PrivacyProtection)
        x_2.a(CallbackAdapter(25), v_2.FilterSensitiveParams)
        x_2.a(CallbackAdapter(26), v_2.FilterRedactedEvents)
        x_2.a(CallbackAdapter(27), v_2.MACARuleMatching)
        x_2.a(CallbackAdapter(28), v_2.ProtectedMode)
        x_2.a(CallbackAdapter(29), v_2.RestrictiveDataFiltering)
    }

    override fun onError() {
    }
}
