/* Stand-in for BidMachine's protobuf models (io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement), not served here: the header-bidding ad units of a placement. */
package io.bidmachine.protobuf.headerbidding;

public final class HeaderBiddingPlacement extends com.explorestack.protobuf.GeneratedMessageV3 {
    private HeaderBiddingPlacement(java.util.Map<String, Object> fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public java.util.List<com.explorestack.protobuf.Any> getAdUnitsList() {
        return listField("adUnits");
    }

    public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
        public Builder addAdUnits(com.explorestack.protobuf.Any value) {
            return add("adUnits", value);
        }

        public Builder addAllAdUnits(Iterable<?> values) {
            return addAll("adUnits", values);
        }

        public java.util.List<com.explorestack.protobuf.Any> getAdUnitsList() {
            return java.util.Collections.unmodifiableList(list("adUnits"));
        }

        @Override
        public HeaderBiddingPlacement build() {
            return new HeaderBiddingPlacement(fields);
        }
    }
}
