/* Stand-in for the InMobi SDK (com.inmobi.sdk; not served here). a is the initialisation step: it keeps the account id and consent, and, with no InMobi SDK to start, reports that initialisation failed; b(listener, message) reports the end of initialisation. */
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class InMobiSdk {
    public static volatile String accountId;
    public static volatile JSONObject consent;

    private InMobiSdk() {
    }

    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
        InMobiSdk.accountId = accountId;
        InMobiSdk.consent = consent;
        if (listener != null) {
            listener.onInitializationComplete(new Error("InMobi SDK is not available"));
        }
    }

    /** Reports the end of initialisation to listener: a null errorMessage is success. */
    public static void b(SdkInitializationListener listener, String errorMessage) {
        if (listener != null) {
            listener.onInitializationComplete(errorMessage == null ? null : new Error(errorMessage));
        }
    }
}
