/*
 * Holds one named event with its parameter list and a token, plus a static listener set shared by
 * all events. Each getter asks CrashShield first and returns null when it reports this class or
 * instance; on any throwable it reports the throwable to CrashShield and also returns null.
 */
package app.events;

import app.crash2.CrashShield;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ServerEvent {

    /**
     * A copy-on-write set, so a thread iterating over it is not disturbed by another thread adding
     * or removing listeners.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();

    public final List<Object> params;

    public final String name;

    public final String token;

    public ServerEvent(String name,
                       List<Object> params,
                       String token) {

        this.name = name;
        this.token = token;
        this.params = params;
    }

    public static CopyOnWriteArraySet getListeners() {
        if (CrashShield.isCrashed(ServerEvent.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable th) {
            CrashShield.reportThrowable(ServerEvent.class, th);
            return null;
        }
    }

    public ArrayList getParams() {
        if (CrashShield.isCrashed(this)) {
            return null;
        }
        try {
            // Returns a new ArrayList, so callers that change it do not alter params; a null
            // params list makes the copy throw, and the method then reports it and returns null.
            return new ArrayList(this.params);
        } catch (Throwable th) {
            CrashShield.reportThrowable(this, th);
            return null;
        }
    }

    public String getName() {
        if (CrashShield.isCrashed(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable th) {
            CrashShield.reportThrowable(this, th);
            return null;
        }
    }
}
