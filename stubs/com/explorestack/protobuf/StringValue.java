/* Stand-in for BidMachine's shaded protobuf (com.explorestack.protobuf), not served here: a wrapped String. */
package com.explorestack.protobuf;

public final class StringValue {
    private final String value;

    private StringValue(String value) {
        this.value = value;
    }

    public static StringValue of(String value) {
        return new StringValue(value);
    }

    public String getValue() {
        return value;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** A builder starting from prototype's value. */
    public static Builder newBuilder(StringValue prototype) {
        return new Builder().setValue(prototype.value);
    }

    public static final class Builder {
        private String value = "";

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public StringValue build() {
            return new StringValue(value);
        }

        /** Merges as protobuf does: a non-empty value of other replaces the current one. */
        public Builder mergeFrom(StringValue other) {
            if (!other.value.isEmpty()) {
                this.value = other.value;
            }
            return this;
        }

        public StringValue buildPartial() {
            return new StringValue(value);
        }
    }
}
