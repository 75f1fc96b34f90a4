/*
 * Stand-in for an obfuscated IronSource SDK class (com.ironsource.oe; IronSource is not served):
 * b(manager, config, context, settings, appContext) starts the SDK; with no SDK it only counts.
 */
package com.ironsource;

import android.content.Context;

public class oe {
    public int startRequests;

    public static void b(oe manager, ge config, Context context, ie settings, Context appContext) {
        manager.startRequests++;
    }
}
