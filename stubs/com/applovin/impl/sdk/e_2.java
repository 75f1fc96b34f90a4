/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.sdk.e_2; AppLovin is not served): a holder of
 * file-cache listeners. d(holder, listener) registers one.
 */
package com.applovin.impl.sdk;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final List<d_2.a_2> listeners = new ArrayList<>();

    public static void d(e_2 holder, d_2.a_2 listener) {
        holder.listeners.add(listener);
    }
}
