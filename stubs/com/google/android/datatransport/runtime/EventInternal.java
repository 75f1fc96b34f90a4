/* Stand-in for Google datatransport (com.google.android.datatransport.runtime.EventInternal; transport-runtime is not served here). One event to send: its transport name, payload and time. */
package com.google.android.datatransport.runtime;

public final class EventInternal {
    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;

    public EventInternal(String transportName, byte[] payload, long eventMillis) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
    }
}
