package com.applovin.impl;

import android.content.Context;
import android.util.TypedValue;

import java.util.Collections;
import java.util.Map;

/**
 * Own-tree name for a merged helper of library calls: v = Kotlin's mapOf(key to value), a one-entry
 * map; b = TypedValue.applyDimension(unit, value) with the context's display metrics.
 */
public final class C_2 {
    private C_2() {
    }

    public static Map<String, Object> v(String key, Object value) {
        return Collections.singletonMap(key, value);
    }

    public static float b(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    /** Kotlin's String.format(format, *args) on the first count arguments; message names the call for null checks. */
    public static String o(String format, String message, int count, Object[] args) {
        return String.format(format, java.util.Arrays.copyOf(args, count));
    }
}
