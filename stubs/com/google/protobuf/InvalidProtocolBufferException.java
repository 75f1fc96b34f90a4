/* Stand-in for protobuf's com.google.protobuf.InvalidProtocolBufferException (protobuf is not in the build): thrown when message bytes cannot be parsed. */
package com.google.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
