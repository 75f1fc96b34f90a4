/* Stand-in for Google datatransport (com.google.android.datatransport.runtime.scheduling.DefaultScheduler; transport-runtime is not served here). Keeps scheduled events in memory, per context; b is the scheduling step of one event. */
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefaultScheduler {
    /** The events stored for each backend, in the order they were scheduled. */
    public final Map<String, List<EventInternal>> store = new LinkedHashMap<>();

    /** Stores the event for its context's backend; a context without a backend is refused. */
    public static void b(DefaultScheduler scheduler, TransportContext context, TransportScheduleCallback callback,
            EventInternal event) {
        try {
            String backend = context.getBackendName();
            if (backend == null || backend.isEmpty()) {
                String message = "Transport backend '" + backend + "' is not registered";
                callback.onSchedule(new IllegalArgumentException(message));
                return;
            }
            synchronized (scheduler.store) {
                List<EventInternal> events = scheduler.store.get(backend);
                if (events == null) {
                    events = new ArrayList<>();
                    scheduler.store.put(backend, events);
                }
                events.add(event);
            }
            callback.onSchedule(null);
        } catch (Exception e) {
            callback.onSchedule(e);
        }
    }
}
