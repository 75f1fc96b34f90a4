/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. A header-bidding token: an id for a built request, valid for its lifetime in seconds once started. */
package io.bidmachine;

import io.bidmachine.core.Utils;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BidToken {
    private final String id = UUID.randomUUID().toString();
    private final AdRequest adRequest;
    private final int expirationSeconds;
    private final Object listener;
    private final AtomicBoolean expired = new AtomicBoolean(false);
    private final Runnable expirationTask = () -> expired.set(true);

    public BidToken(AdRequest adRequest, int expirationSeconds, Object listener) {
        this.adRequest = adRequest;
        this.expirationSeconds = expirationSeconds;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public boolean isExpired() {
        return expired.get();
    }

    public void startExpiration() {
        Utils.onBackgroundThread(expirationTask, expirationSeconds * 1000L);
    }

    public void stopExpiration() {
        Utils.cancelBackgroundThreadTask(expirationTask);
    }
}
