/* Stand-in for BidMachine's protobuf models (com.explorestack.protobuf.openrtb.Response), not served here: an OpenRTB auction response, as its set fields. */
package com.explorestack.protobuf.openrtb;

public final class Response extends com.explorestack.protobuf.GeneratedMessageV3 {
    private Response(java.util.Map<String, Object> fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return (String) field("id", "");
    }

    public double getPrice() {
        return (Double) field("price", 0.0);
    }

    public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
        /**
         * Hands a null on to set unchecked; protobuf's generated String setters throw
         * NullPointerException on null.
         */
        public Builder setId(String value) {
            return set("id", value);
        }

        public Builder setBidid(String value) {
            return set("bidid", value);
        }

        public Builder setCur(String value) {
            return set("cur", value);
        }

        public Builder setPrice(double value) {
            return set("price", value);
        }

        public Builder addSeatbid(com.explorestack.protobuf.Any value) {
            return add("seatbid", value);
        }

        public Builder addAllSeatbid(Iterable<?> values) {
            return addAll("seatbid", values);
        }

        @Override
        public Response build() {
            return new Response(fields);
        }
    }
}
