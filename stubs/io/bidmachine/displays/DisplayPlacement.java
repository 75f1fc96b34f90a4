/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. A display placement (banner, interstitial, ...) with its name and type. */
package io.bidmachine.displays;

public class DisplayPlacement {
    private final String name;
    private final String type;

    public DisplayPlacement(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
