/*
 * Stand-in for AppLovin's event service (com.applovin.impl.sdk.EventServiceImpl) (AppLovin is not served): b() tracks an event with its parameters; kept here in order.
 */
package com.applovin.impl.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventServiceImpl {
    public final List<String> trackedEvents = new ArrayList<>();

    public static void b(EventServiceImpl service, String name, Map<String, String> parameters, Map<String, Object> extras) {
        synchronized (service.trackedEvents) {
            service.trackedEvents.add(name);
        }
    }
}
