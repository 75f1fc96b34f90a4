/* Stand-in for BidMachine's protobuf models (io.bidmachine.protobuf.sdk.Session), not served here: the session part of an ad request, as its set fields. */
package io.bidmachine.protobuf.sdk;

public final class Session extends com.explorestack.protobuf.GeneratedMessageV3 {
    private Session(java.util.Map<String, Object> fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Context extends com.explorestack.protobuf.GeneratedMessageV3 {
        private Context(java.util.Map<String, Object> fields) {
            super(fields);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
            public Builder setIap(com.explorestack.protobuf.BoolValue value) {
                return set("iap", value);
            }

            public Builder addData(ContextualData.Builder value) {
                return add("data", value);
            }

            /**
             * Takes an Iterable of any element type, whereas protobuf-generated builders take
             * Iterable<? extends ContextualData>, so other values compile here.
             */
            public Builder addAllData(Iterable<?> values) {
                return addAll("data", values);
            }

            @Override
            public Context build() {
                return new Context(fields);
            }
        }
    }

    public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
        @Override
        public Session build() {
            return new Session(fields);
        }
    }
}
