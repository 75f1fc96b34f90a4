// Stands in for a class of the smartdigimkt SDK (com.smartdigimkt.session.SessionManager; not served
// here): the callback that receives what a SessionTracker holds for a key.
package com.smartdigimkt.session;

import java.util.LinkedHashMap;
import java.util.Map;

public class SessionManager {
    /** What each key was last answered with; null when the tracker held nothing for it. */
    public final Map<String, Object> received = new LinkedHashMap<>();

    public void onResult(String key, Object value) {
        received.put(key, value);
    }
}
