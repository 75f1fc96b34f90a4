/*
 * Stand-in for an obfuscated ironSource SDK class (com.ironsource.za; ironSource is not served): b() reports a load result and its duration (0 when unknown) to the listener.
 */
package com.ironsource;

public class za {
    public static void b(za loader, L2_2 listener, f3_2 result, Long durationMs) {
        if (listener != null) {
            listener.a(result, durationMs == null ? 0L : durationMs);
        }
    }
}
