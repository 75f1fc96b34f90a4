/*
 * Stand-in for an obfuscated Kuaishou ad SDK class (com.kwai.network.a.f7; Kuaishou is not served): the network client; with no network SDK each a() answers the callback with a failure (code -1, no body).
 */
package com.kwai.network.a;

public class f7 {
    public static void a(f7 client, e0_2.c_2 request, String body, e0_2.b_2 callback) {
        if (callback != null) {
            callback.a(request, -1, null);
        }
    }

    public static void a(String url, e0_2.c_2 request, byte[] body, e0_2.b_2 callback) {
        if (callback != null) {
            callback.a(request, -1, null);
        }
    }
}
