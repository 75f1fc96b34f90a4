/* Stand-in for BidMachine's protobuf models (io.bidmachine.protobuf.RequestTokenPayload), not served here: the payload a header-bidding token is built from. */
package io.bidmachine.protobuf;

/**
 * Unlike protobuf, getPlacementBuilder starts empty even after setPlacement. Once it has been
 * called, build stores that builder as the placement over any placement set before.
 */
public final class RequestTokenPayload extends com.explorestack.protobuf.GeneratedMessageV3 {
    private RequestTokenPayload(java.util.Map<String, Object> fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Placement extends com.explorestack.protobuf.GeneratedMessageV3 {
        private Placement(java.util.Map<String, Object> fields) {
            super(fields);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
            public Builder setHbPlacement(io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement.Builder value) {
                return set("hbPlacement", value);
            }

            @Override
            public Placement build() {
                return new Placement(fields);
            }
        }
    }

    public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
        public Builder setTokenHashValue(String value) {
            return set("tokenHashValue", value);
        }

        public Builder setPlacement(Placement.Builder value) {
            return set("placement", value);
        }

        public String getTokenHashValue() {
            return (String) field("tokenHashValue", "");
        }

        private Placement.Builder placementBuilder;

        public Placement.Builder getPlacementBuilder() {
            if (placementBuilder == null) {
                placementBuilder = Placement.newBuilder();
            }
            return placementBuilder;
        }

        @Override
        public RequestTokenPayload build() {
            if (placementBuilder != null) {
                set("placement", placementBuilder);
            }
            return new RequestTokenPayload(fields);
        }
    }
}
