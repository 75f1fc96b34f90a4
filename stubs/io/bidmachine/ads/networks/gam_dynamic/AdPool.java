/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. The dynamic GAM network's ad pool: the loaded ads of each format waiting to be shown. */
package io.bidmachine.ads.networks.gam_dynamic;

import java.util.ArrayList;
import java.util.List;

public class AdPool {
    public final List<InternalAd> ads = new ArrayList<>();

    /** Takes a used ad out of the pool; true when it was pooled, so its slot can be refilled. */
    public synchronized boolean release(InternalAd ad) {
        return ads.remove(ad);
    }

    /** Drops an ad that was never used; its slot is not refilled. */
    public synchronized void discard(InternalAd ad) {
        ads.remove(ad);
    }
}
