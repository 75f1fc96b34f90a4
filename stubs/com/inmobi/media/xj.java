// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.xj; InMobi is not served): an object with nineteen lazily made parts; each static accessor a(t) .. s(t) makes its part on first request and returns the same one afterwards.
package com.inmobi.media;

import java.util.HashMap;
import java.util.Map;

public final class xj {
    /** The parts made so far, keyed by accessor name. */
    public final Map<String, Object> parts = new HashMap<>();

    private static Object part(xj target, String name) {
        Object value = target.parts.get(name);
        if (value == null) {
            value = new Object();
            target.parts.put(name, value);
        }
        return value;
    }

    public static Object a(xj target) {
        return part(target, "a");
    }

    public static Object b(xj target) {
        return part(target, "b");
    }

    public static Object c(xj target) {
        return part(target, "c");
    }

    public static Object d(xj target) {
        return part(target, "d");
    }

    public static Object e(xj target) {
        return part(target, "e");
    }

    public static Object f(xj target) {
        return part(target, "f");
    }

    public static Object g(xj target) {
        return part(target, "g");
    }

    public static Object h(xj target) {
        return part(target, "h");
    }

    public static Object i(xj target) {
        return part(target, "i");
    }

    public static Object j(xj target) {
        return part(target, "j");
    }

    public static Object k(xj target) {
        return part(target, "k");
    }

    public static Object l(xj target) {
        return part(target, "l");
    }

    public static Object m(xj target) {
        return part(target, "m");
    }

    public static Object n(xj target) {
        return part(target, "n");
    }

    public static Object o(xj target) {
        return part(target, "o");
    }

    public static Object p(xj target) {
        return part(target, "p");
    }

    public static Object q(xj target) {
        return part(target, "q");
    }

    public static Object r(xj target) {
        return part(target, "r");
    }

    public static Object s(xj target) {
        return part(target, "s");
    }
}
