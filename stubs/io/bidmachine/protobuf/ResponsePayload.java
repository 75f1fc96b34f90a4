/* Stand-in for BidMachine's protobuf models (io.bidmachine.protobuf.ResponsePayload), not served here: a bid payload given with a request instead of an auction. */
package io.bidmachine.protobuf;

public final class ResponsePayload extends com.explorestack.protobuf.GeneratedMessageV3 {
    private ResponsePayload(java.util.Map<String, Object> fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public com.explorestack.protobuf.openrtb.Response getResponse() {
        return (com.explorestack.protobuf.openrtb.Response) field("response", null);
    }

    public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
        public Builder setResponse(com.explorestack.protobuf.openrtb.Response value) {
            return set("response", value);
        }

        @Override
        public ResponsePayload build() {
            return new ResponsePayload(fields);
        }
    }
}
