/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.sdk.p_2; AppLovin is not served):
 * the SDK's main-thread handler wrapper that sensor listeners are registered with.
 */
package com.applovin.impl.sdk;

import android.os.Handler;
import android.os.Looper;

public class p_2 {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
