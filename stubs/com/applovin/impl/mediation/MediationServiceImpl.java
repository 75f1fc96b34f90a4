/*
 * Stand-in for AppLovin's com.applovin.impl.mediation.MediationServiceImpl (AppLovin is not served):
 * h(service, adapter, settings, extras, activity) initialises a mediation adapter; with no SDK none
 * starts, the request is only counted.
 */
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.impl.e3_2;
import java.util.Map;

public class MediationServiceImpl {
    public int initRequests;

    public static void h(MediationServiceImpl service, e3_2 adapter, Map<?, ?> settings, Map<?, ?> extras, Activity activity) {
        service.initRequests++;
    }
}
