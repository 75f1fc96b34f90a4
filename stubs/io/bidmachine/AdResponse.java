/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. One bid won at auction: its price, the parameters it answers, its cache key, status (1 available, 2 reserved) and expiry. */
package io.bidmachine;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdResponse {

    /** Told when the response expires or is destroyed. */
    public interface Callback {
        void onExpired(AdResponse adResponse);
    }

    public static final class Bid {
        public final double price;

        public Bid(double price) {
            this.price = price;
        }
    }

    public static final class Expiration {
        public final AtomicBoolean expired = new AtomicBoolean(false);
    }

    public final AdRequestParameters requestParameters;
    public final Bid bid;
    public final String cacheKey;
    public final Expiration expiration = new Expiration();
    public final AtomicBoolean reserved = new AtomicBoolean(false);
    private volatile int status = 1;
    private volatile Callback callback;
    private volatile boolean destroyed;

    public AdResponse(AdRequestParameters requestParameters, double price, String cacheKey) {
        this.requestParameters = requestParameters;
        this.bid = new Bid(price);
        this.cacheKey = cacheKey;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    /** The request stops using this response: it goes back to the cache as available. */
    public void d(AdRequest request) {
        synchronized (this) {
            reserved.set(false);
        }
        status = 1;
    }

    @Override
    public String toString() {
        return "AdResponse(price=" + bid.price + ", cacheKey=" + cacheKey + ", status=" + status + ")";
    }
}
