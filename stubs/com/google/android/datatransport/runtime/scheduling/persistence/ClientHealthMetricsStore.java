/* Stand-in for Google datatransport (com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore; transport-runtime is not served here). Counts of dropped events by reason, reported as client health. */
package com.google.android.datatransport.runtime.scheduling.persistence;

import java.util.Map;

public interface ClientHealthMetricsStore {
    Map<String, Long> loadClientMetrics();
}
