/* Stand-in for BidMachine's protobuf models (io.bidmachine.protobuf.sdk.ContextualData), not served here: contextual data of past impressions of a placement, as its set fields. */
package io.bidmachine.protobuf.sdk;

public final class ContextualData extends com.explorestack.protobuf.GeneratedMessageV3 {
    private ContextualData(java.util.Map<String, Object> fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class ImpressionData extends com.explorestack.protobuf.GeneratedMessageV3 {
        private ImpressionData(java.util.Map<String, Object> fields) {
            super(fields);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
            public Builder setAgency(String value) {
                return set("agency", value);
            }

            public Builder setImcurl(String value) {
                return set("imcurl", value);
            }

            public Builder setClcurl(String value) {
                return set("clcurl", value);
            }

            public Builder setImimd(int value) {
                return set("imimd", value);
            }

            public Builder setImd(int value) {
                return set("imd", value);
            }

            public Builder setImwp(float value) {
                return set("imwp", value);
            }

            public Builder setWp(float value) {
                return set("wp", value);
            }

            public Builder setImagency(String value) {
                return set("imagency", value);
            }

            @Override
            public ImpressionData build() {
                return new ImpressionData(fields);
            }
        }
    }

    public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
        public Builder setPlacement(String value) {
            return set("placement", value);
        }

        public Builder setData(ImpressionData.Builder value) {
            return set("data", value);
        }

        @Override
        public ContextualData build() {
            return new ContextualData(fields);
        }
    }
}
