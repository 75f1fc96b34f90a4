package com.ironsource.sdk.controller;

/**
 * Own-tree name (in an ironSource package, but not ironSource code) for a string template the
 * compiler outlined: i(first, second, separator) = first + separator + second, e.g. "12-3".
 */
public final class z_2 {
    private z_2() {
    }

    public static String i(Object first, Object second, String separator) {
        return String.valueOf(first) + separator + second;
    }
}
