package io.carty.bidad.sdk;

/**
 * Where a full-screen ad leaves its session for CTFullScreenAdActivity to pick up.
 */
public abstract class SessionStore {
    public static final SessionCache cache = new SessionCache();
}
