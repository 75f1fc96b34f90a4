/*
 * Stand-in for the Google Mobile Ads Mintegral adapter (com.google.ads.mediation.mintegral.MintegralMediationAdapter; neither is served): a() initializes Mintegral with the server parameters; with no Mintegral SDK it reports success at once.
 */
package com.google.ads.mediation.mintegral;

import android.content.Context;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import java.util.Map;

public class MintegralMediationAdapter {
    public static void a(MintegralMediationAdapter adapter, Map<?, ?> serverParameters, Context context,
            InitializationCompleteCallback callback) {
        if (callback != null) {
            callback.onInitializationSucceeded();
        }
    }
}
