/* Stand-in for BidMachine's protobuf models (io.bidmachine.protobuf.AdCachePlacementControl), not served here: how many cached responses a placement keeps. */
package io.bidmachine.protobuf;

/**
 * Only the retain count is kept, in a field map; the generated message's parsing and serialization
 * are absent.
 */
public final class AdCachePlacementControl extends com.explorestack.protobuf.GeneratedMessageV3 {
    private AdCachePlacementControl(java.util.Map<String, Object> fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getMaxRetainCount() {
        return (Integer) field("maxRetainCount", 0);
    }

    public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
        public Builder setMaxRetainCount(int value) {
            return set("maxRetainCount", value);
        }

        @Override
        public AdCachePlacementControl build() {
            return new AdCachePlacementControl(fields);
        }
    }
}
