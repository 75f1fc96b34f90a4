/*
 * Holds a placement id, a log tag and an assignable AuctionCallback slot, and has no behaviour of
 * its own.
 */
package io.bidmachine;

import io.bidmachine.utils.Tag;

public final class AdResponseLoader {

    public final Tag logTag = new Tag("AdResponseLoader");

    public final String placementId;

    public AuctionCallback auctionCallback;

    public AdResponseLoader(String placementId) {
        this.placementId = placementId;
    }

}
