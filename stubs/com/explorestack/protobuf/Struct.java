/* Stand-in for BidMachine's shaded protobuf (com.explorestack.protobuf), not served here: a JSON-like object of named values. */
package com.explorestack.protobuf;

import java.util.Map;

public final class Struct extends GeneratedMessageV3 {
    private Struct(Map<String, Object> fields) {
        super(fields);
    }

    public int getFieldsCount() {
        return fields.size();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        /**
         * Any object is stored, null included; protobuf's putFields takes only a non-null Value.
         */
        public Builder putFields(String key, Object value) {
            return set(key, value);
        }

        public int getFieldsCount() {
            return fields.size();
        }

        @Override
        public Struct build() {
            return new Struct(fields);
        }
    }
}
