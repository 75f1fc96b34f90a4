// Stands in for a class of the smartdigimkt SDK (com.smartdigimkt.tracking.SessionTracker; not served
// here): a per-key cache of session values. runForKey hands the cached value to the callback;
// runForKeyDefault hands it on and then drops the key from the cache.
package com.smartdigimkt.tracking;

import com.smartdigimkt.session.SessionManager;

import java.util.concurrent.ConcurrentHashMap;

public class SessionTracker {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public static void runForKey(SessionTracker tracker, SessionManager callback, String key) {
        callback.onResult(key, key == null ? null : tracker.values.get(key));
    }

    public static void runForKeyDefault(SessionTracker tracker, SessionManager callback, String key) {
        callback.onResult(key, key == null ? null : tracker.values.remove(key));
    }
}
