/* Stand-in for BidMachine's shaded protobuf (com.explorestack.protobuf), not served here: a built message and its builder, both read as their set fields. */
package com.explorestack.protobuf;

public interface Message extends MessageOrBuilder {

    interface Builder extends MessageOrBuilder {
        Message build();
    }
}
