/* Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.a3; AppLovin is not served): passed along
 * only; its static readers t, u, v, w and y read fields of an ad response, which without the SDK holds
 * nothing, so each answers null. */
package com.applovin.impl;

public class a3 {
    public static Object t(j5_2 response) {
        return null;
    }

    public static Object u(j5_2 response) {
        return null;
    }

    public static Object v(j5_2 response) {
        return null;
    }

    public static Object w(j5_2 response) {
        return null;
    }

    public static Object y(j5_2 response) {
        return null;
    }
}
