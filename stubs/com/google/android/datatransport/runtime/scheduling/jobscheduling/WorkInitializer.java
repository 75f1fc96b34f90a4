/* Stand-in for Google datatransport (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer; transport-runtime is not served here). Schedules upload work for every context with stored events; a is that step, run under the store lock. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.List;

public class WorkInitializer {
    /** Contexts that have stored events. */
    public final List<TransportContext> activeContexts = new ArrayList<>();
    /** Contexts upload work was scheduled for, in order. */
    public final List<TransportContext> scheduled = new ArrayList<>();

    public static Object a(WorkInitializer initializer) {
        for (TransportContext context : initializer.activeContexts) {
            initializer.scheduled.add(context);
        }
        return null;
    }
}
