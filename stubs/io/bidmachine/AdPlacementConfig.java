/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. A placement's configuration: its ad format. */
package io.bidmachine;

public class AdPlacementConfig {
    private final AdFormat adFormat;

    public AdPlacementConfig(AdFormat adFormat) {
        this.adFormat = adFormat;
    }

    public AdFormat getAdFormat() {
        return adFormat;
    }
}
