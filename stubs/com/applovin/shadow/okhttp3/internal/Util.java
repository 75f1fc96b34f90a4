// Stands in for AppLovin's shaded copy of OkHttp's internal Util (com.applovin.shadow.okhttp3.internal.Util),
// which is not served: only b(name, daemon, runnable), the named-thread factory, handed on to OkHttp's own Util.
package com.applovin.shadow.okhttp3.internal;

public final class Util {
    private Util() {
    }

    public static Thread b(String name, boolean daemon, Runnable runnable) {
        return okhttp3.internal.Util.threadFactory(name, daemon).newThread(runnable);
    }
}
