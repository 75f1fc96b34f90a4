package app.ads;

import com.brilano.sdk.core.ads.AdSource;

/**
 * Base class for ad holders bound to an ad source.
 */
public abstract class AdHolderBase {
    /** Ad source */
    public final AdSource source;

    /**
     * Construct with ad source
     */
    public AdHolderBase(AdSource source) {
        // Fixed at construction; a holder can never be moved to another source.
        this.source = source;
    }
}
