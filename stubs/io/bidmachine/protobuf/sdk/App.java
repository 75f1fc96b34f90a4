/* Stand-in for BidMachine's protobuf models (io.bidmachine.protobuf.sdk.App), not served here: the app part of an ad request, as its set fields. */
package io.bidmachine.protobuf.sdk;

public final class App extends com.explorestack.protobuf.GeneratedMessageV3 {
    private App(java.util.Map<String, Object> fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
        public Builder setStorecat(String value) {
            return set("storecat", value);
        }

        public Builder setFmwname(String value) {
            return set("fmwname", value);
        }

        public Builder setBundle(String value) {
            return set("bundle", value);
        }

        public Builder setVer(String value) {
            return set("ver", value);
        }

        public Builder addKeywords(String value) {
            return add("keywords", value);
        }

        /**
         * Takes an Iterable of any element type, whereas protobuf-generated builders take
         * Iterable<String>, so non-string keywords compile here.
         */
        public Builder addAllKeywords(Iterable<?> values) {
            return addAll("keywords", values);
        }

        @Override
        public App build() {
            return new App(fields);
        }
    }
}
