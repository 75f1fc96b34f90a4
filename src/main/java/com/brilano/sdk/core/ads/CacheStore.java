package com.brilano.sdk.core.ads;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Best-eCPM selection for one request: lookup gives the verdict for a type, and the winner is
 * kept per request id until the next selection for that id.
 */
public abstract class CacheStore {
    public static final ConcurrentHashMap<String, Verdict> lastChoice = new ConcurrentHashMap<>();

    public final AdMediator mediator;

    public CacheStore(AdMediator mediator) {
        this.mediator = mediator;
    }

    public abstract Verdict lookup(AdConfig type, String requestId);

    public final void evict(String requestId) {
        lastChoice.remove(key(requestId));
    }

    public final void removeKey(String requestId) {
        lastChoice.remove(key(requestId));
    }

    public final void store(String requestId, Verdict verdict) {
        lastChoice.put(key(requestId), verdict);
    }

    private static String key(String requestId) {
        return requestId == null ? "" : requestId;
    }
}
