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
}
