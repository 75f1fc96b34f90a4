// Stands in for AppsFlyer's licence verification add-on (com.appsflyer:lvl, not served), which the
// AppsFlyer SDK calls at start: as a licence-server stand-in it always refuses, through onLvlFailure.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence check refused: no licence server here"));
    }
}
