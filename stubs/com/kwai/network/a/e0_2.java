/*
 * Stand-in for an obfuscated Kuaishou ad SDK class (com.kwai.network.a.e0_2; Kuaishou is not served): a network request (c_2) and its response callback (b_2).
 */
package com.kwai.network.a;

public class e0_2 {
    public static class c_2 {
        public final String url;

        public c_2(String url) {
            this.url = url;
        }
    }

    public interface b_2 {
        void a(c_2 request, int code, byte[] body);
    }
}
