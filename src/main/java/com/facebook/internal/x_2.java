package com.facebook.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Own-tree name for com.facebook.internal.FeatureManager: a(callback, feature) is
 * checkFeature(feature, callback); b is the feature to class-name-prefix map, filled under the lock a.
 */
public final class x_2 {
    public static final Object a = new Object();
    public static final Map<v_2, String[]> b = new LinkedHashMap<>();

    private x_2() {
    }

    public static void a(t_2 callback, v_2 feature) {
        FeatureManager.checkFeature(feature.toFeature(), callback::f);
    }
}
