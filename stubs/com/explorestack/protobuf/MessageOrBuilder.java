/* Stand-in for BidMachine's shaded protobuf (com.explorestack.protobuf), not served here: a message (or its builder) read as its set fields, by field name. */
package com.explorestack.protobuf;

import java.util.Map;

public interface MessageOrBuilder {
    Map<String, Object> getAllFields();
}
