/* Stand-in for Google datatransport (com.google.android.datatransport.TransportScheduleCallback; transport-runtime is not served here). Told once an event is scheduled: null on success, else the reason. */
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
