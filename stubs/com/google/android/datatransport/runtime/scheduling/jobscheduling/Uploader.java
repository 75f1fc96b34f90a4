/* Stand-in for Google datatransport (com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader; transport-runtime is not served here). Uploads stored events; e records events whose upload failed, h adds counts of dropped events by reason, c gives the events to retry, g records when a backend may next be called. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Uploader {
    /** Events whose upload failed, to be tried again. */
    public final List<Object> failedEvents = new ArrayList<>();
    /** Dropped events counted per reason. */
    public final Map<Object, Long> droppedCounts = new HashMap<>();
    /** When each backend may next be called, in ms. */
    public final Map<String, Long> nextCallTimes = new HashMap<>();

    /** The events waiting to be retried. */
    public static Object c(Uploader uploader) {
        return new ArrayList<>(uploader.failedEvents);
    }

    /** Records when the context's backend may next be called. */
    public static Object g(Uploader uploader, com.google.android.datatransport.runtime.TransportContext context, long time) {
        uploader.nextCallTimes.put(context.getBackendName(), time);
        return null;
    }

    public static Object e(Uploader uploader, Iterable<?> events) {
        for (Object event : events) {
            uploader.failedEvents.add(event);
        }
        return null;
    }

    public static Object h(Uploader uploader, HashMap<?, ?> countsByReason) {
        for (Map.Entry<?, ?> entry : countsByReason.entrySet()) {
            long count = ((Number) entry.getValue()).longValue();
            Long before = uploader.droppedCounts.get(entry.getKey());
            uploader.droppedCounts.put(entry.getKey(), (before == null ? 0L : before) + count);
        }
        return null;
    }
}
