/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. Expiry of a loaded ad; a loaded network ad listens for it. */
package io.bidmachine;

public final class ExpirationHandler {
    private ExpirationHandler() {}

    public interface Listener {
        void onExpired();
    }

    /** Runs expiry tasks after a delay and takes them back. */
    public interface TaskScheduler {
        void scheduleTask(io.bidmachine.utils.task.CancelableTask task, long delayMs);

        void cancelTask(io.bidmachine.utils.task.CancelableTask task);
    }
}
