/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.j_2) (AppLovin is not served): a task runner with a status listener (b_2); a() reports a named status with its detail to the listener.
 */
package com.applovin.impl;

public class j_2 {
    public interface b_2 {
        void a(String name, String detail);
    }

    public static void a(j_2 runner, b_2 listener, String name, String detail) {
        if (listener != null) {
            listener.a(name, detail);
        }
    }
}
