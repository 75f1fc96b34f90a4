package io.carty.bidad.sdk;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Full-screen ads waiting for (or shown by) their activity, by request id.
 */
public final class SessionCache {
    public final ConcurrentHashMap<String, AdSession2> map = new ConcurrentHashMap<>();
}
