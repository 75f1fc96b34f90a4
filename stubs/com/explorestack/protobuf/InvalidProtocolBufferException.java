/* Stand-in for BidMachine's shaded protobuf (com.explorestack.protobuf), not served here: a message that cannot be read as the asked type. */
package com.explorestack.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
