/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.sdk.d_2) (AppLovin is not served): the file cache; b() tells the listener (a_2) whether a cached file exists, for the request c_2.
 */
package com.applovin.impl.sdk;

import java.io.File;

public class d_2 {
    public static class c_2 {
    }

    public interface a_2 {
        void a(File file, boolean exists);
    }

    /** Takes a cache listener (a_2) to hand results to. */
    public interface b_2 {
        void a(a_2 listener);
    }

    public static void b(d_2 cache, File file, c_2 request, a_2 listener) {
        if (listener != null) {
            listener.a(file, file != null && file.exists());
        }
    }
}
