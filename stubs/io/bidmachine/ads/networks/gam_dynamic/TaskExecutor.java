/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. Runs the network's background work (paid events and the like). */
package io.bidmachine.ads.networks.gam_dynamic;

public interface TaskExecutor {
    void execute(Runnable task);
}
