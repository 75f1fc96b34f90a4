/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.privacy.cmp.a_2) (AppLovin is not served): the consent (CMP) manager; f() hands the consent form result (an error or none) to its callback a_3.
 */
package com.applovin.impl.privacy.cmp;

import com.applovin.impl.m0_2;
import com.google.android.ump.FormError;

public class a_2 {
    public interface a_3 {
        void a(FormError error);
    }

    public static void f(m0_2 state, a_3 callback, a_2 manager, FormError error) {
        if (callback != null) {
            callback.a(error);
        }
    }
}
