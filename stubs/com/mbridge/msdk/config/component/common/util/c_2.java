/*
 * Stand-in for an obfuscated key/value helper of the Mintegral SDK
 * (com.mbridge.msdk.config.component.common.util.c_2, not served here): c(key, value) keeps the
 * value under the key, in memory.
 */
package com.mbridge.msdk.config.component.common.util;

import java.util.concurrent.ConcurrentHashMap;

public final class c_2 {

    private static final ConcurrentHashMap<String, String> VALUES = new ConcurrentHashMap<>();

    private c_2() {
    }

    /** A null key is ignored; a null value removes the key. */
    public static void c(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }
}
