/* Stands in for Unity Ads' store bridge (com.unity3d.services.store.core.api.Store; Unity Ads is not served): a(operationId, result) records the result of a store operation. */
package com.unity3d.services.store.core.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Store {
    public static final Map<Integer, String> results = new LinkedHashMap<>();

    private Store() {
    }

    public static synchronized void a(Integer operationId, String result) {
        results.put(operationId, result);
    }
}
