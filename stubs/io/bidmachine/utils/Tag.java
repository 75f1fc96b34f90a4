// Stands in for BidMachine's log tag (io.bidmachine.utils.Tag; the BidMachine SDK is not served): a named
// tag that prints as its name.
package io.bidmachine.utils;

public final class Tag {
    private final String name;

    public Tag(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
