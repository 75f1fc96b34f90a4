/* Stand-in for BidMachine's shaded protobuf (com.explorestack.protobuf), not served here: a wrapped boolean. */
package com.explorestack.protobuf;

public final class BoolValue {
    private final boolean value;

    private BoolValue(boolean value) {
        this.value = value;
    }

    public static BoolValue of(boolean value) {
        return new BoolValue(value);
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
