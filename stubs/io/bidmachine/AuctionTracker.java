/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The auction requests in flight, by request id. */
package io.bidmachine;

import java.util.concurrent.ConcurrentHashMap;

public final class AuctionTracker {
    private static final AuctionTracker INSTANCE = new AuctionTracker();

    private final ConcurrentHashMap<String, Object> requests = new ConcurrentHashMap<>();

    public static AuctionTracker getInstance() {
        return INSTANCE;
    }

    public void add(String requestId, Object request) {
        requests.put(requestId, request);
    }

    public Object remove(String requestId) {
        return requestId != null ? requests.remove(requestId) : null;
    }
}
