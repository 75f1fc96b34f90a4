/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The ad formats a placement can have. */
package io.bidmachine;

public abstract class AdFormat {
    private final String name;

    protected AdFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static final class Banner extends AdFormat {
        public Banner() {
            super("banner");
        }
    }

    public static final class Interstitial extends AdFormat {
        public Interstitial() {
            super("interstitial");
        }
    }

    public static final class Rewarded extends AdFormat {
        public Rewarded() {
            super("rewarded");
        }
    }

    public static final class Native extends AdFormat {
        public Native() {
            super("native");
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdFormat && ((AdFormat) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
