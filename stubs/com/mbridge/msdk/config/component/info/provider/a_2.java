/* Stand-in for an R8-renamed class of the Mintegral (mbridge) SDK (com.mbridge.msdk.config.component.info.provider.a_2:
 * an info provider; Mintegral is not served). a(provider, values) merges the collected values into the provider's. */
package com.mbridge.msdk.config.component.info.provider;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public final Map<Object, Object> values = new HashMap<>();

    public static void a(a_2 provider, Map map) {
        if (map != null) {
            provider.values.putAll(map);
        }
    }
}
