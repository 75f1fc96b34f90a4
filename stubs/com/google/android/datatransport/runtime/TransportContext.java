/* Stand-in for Google datatransport (com.google.android.datatransport.runtime.TransportContext; transport-runtime is not served here). Where events go: the backend name and its extras. */
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;

    public TransportContext(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }

    public String getBackendName() {
        return backendName;
    }
}
