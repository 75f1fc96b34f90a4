/* Stand-in for BidMachine's protobuf models (io.bidmachine.protobuf.TokenConfiguration), not served here: how a header-bidding token is made: its lifetime in seconds and the networks it covers. */
package io.bidmachine.protobuf;

public final class TokenConfiguration extends com.explorestack.protobuf.GeneratedMessageV3 {
    private TokenConfiguration(java.util.Map<String, Object> fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getExpirationTime() {
        return (Integer) field("expirationTime", 0);
    }

    public java.util.List<String> getAdNetworksList() {
        return listField("adNetworks");
    }

    public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
        public Builder setExpirationTime(int value) {
            return set("expirationTime", value);
        }

        public Builder addAdNetworks(String value) {
            return add("adNetworks", value);
        }

        public Builder addAllAdNetworks(Iterable<?> values) {
            return addAll("adNetworks", values);
        }

        @Override
        public TokenConfiguration build() {
            return new TokenConfiguration(fields);
        }
    }
}
