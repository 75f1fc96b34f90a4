/* Stand-in for Google datatransport (com.google.android.datatransport.runtime.synchronization.SynchronizationGuard; transport-runtime is not served here). A critical section runs under the event store's lock. */
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
