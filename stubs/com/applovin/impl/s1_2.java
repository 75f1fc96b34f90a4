/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.s1_2) (AppLovin is not served): the SDK logger; e() logs an error with its tag and throwable.
 */
package com.applovin.impl;

import android.util.Log;

public class s1_2 {
    public static void e(s1_2 logger, String tag, String message, Throwable throwable) {
        Log.e(tag == null ? "AppLovinSdk" : tag, String.valueOf(message), throwable);
    }
}
