/* Stand-in for an R8-renamed class of the Mintegral (mbridge) SDK (com.mbridge.msdk.config.component.info.provider.listener.a_2:
 * the listener of collected info values; Mintegral is not served). */
package com.mbridge.msdk.config.component.info.provider.listener;

import java.util.Map;

public interface a_2 {
    void a(Map map);
}
