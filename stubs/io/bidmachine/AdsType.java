/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The kind of ad a placement serves, by the name the server knows it under. */
package io.bidmachine;

public enum AdsType {
    Banner("banner"),
    Interstitial("interstitial"),
    Rewarded("rewarded"),
    Native("native");

    private final String name;

    AdsType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
