package app.ads;

import java.util.HashMap;

/**
 * Bidding request parameters for ad loading.
 */
public abstract class BidParamsBase {
    /** Placement ID */
    public final String placementId;

    /** Request parameters */
    public final HashMap<String, Object> params = new HashMap<>();

    public BidParamsBase(String placementId) {
        this.placementId = placementId;

        // Defaults go in first, as strings, so subclasses can overwrite the same keys afterwards.
        params.put("bidfloor", "0");
        params.put("bidfloorcur", "USD");
        params.put("knMediationType", "0");
    }
}
