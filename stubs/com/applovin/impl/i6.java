/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.i6; AppLovin is not served):
 * f(loader, adUnitId, request, activity, format) queues an ad load; with no SDK nothing loads.
 */
package com.applovin.impl;

import android.app.Activity;
import com.applovin.mediation.MaxAdFormat;
import java.util.ArrayList;
import java.util.List;

public class i6 {
    public final List<String> requestedAdUnits = new ArrayList<>();

    public static void f(i6 loader, String adUnitId, a3 request, Activity activity, MaxAdFormat format) {
        loader.requestedAdUnits.add(adUnitId);
    }
}
