/* Stand-in for BidMachine's protobuf models (io.bidmachine.protobuf.sdk.Placement), not served here: the SDK placement extension of an ad request, as its set fields. */
package io.bidmachine.protobuf.sdk;

public final class Placement extends com.explorestack.protobuf.GeneratedMessageV3 {
    private Placement(java.util.Map<String, Object> fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
        public Builder setPlacementId(com.explorestack.protobuf.StringValue value) {
            return set("placementId", value);
        }

        public Builder setCustomData(com.explorestack.protobuf.Struct.Builder value) {
            return set("customData", value);
        }

        @Override
        public Placement build() {
            return new Placement(fields);
        }
    }
}
