/* Stand-in for Google datatransport (com.google.android.datatransport.runtime.scheduling.persistence.EventStore; transport-runtime is not served here). The store of events waiting to be sent; cleanUp drops the expired ones and says how many. */
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    int cleanUp();
}
