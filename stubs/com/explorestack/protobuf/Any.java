/* Stand-in for BidMachine's shaded protobuf (com.explorestack.protobuf), not served here: a message of any type, packed as itself and unpacked only as that type. */
package com.explorestack.protobuf;

import java.util.Collections;
import java.util.Map;

public final class Any implements Message {
    private final Message message;

    private Any(Message message) {
        this.message = message;
    }

    public static Any pack(Message message) {
        return new Any(message);
    }

    public <T extends Message> T unpack(Class<T> clazz) throws InvalidProtocolBufferException {
        if (!clazz.isInstance(message)) {
            throw new InvalidProtocolBufferException("Type of the Any message does not match the given class.");
        }
        return clazz.cast(message);
    }

    public <T extends Message> boolean is(Class<T> clazz) {
        return clazz.isInstance(message);
    }

    @Override
    public Map<String, Object> getAllFields() {
        return message != null ? message.getAllFields() : Collections.emptyMap();
    }
}
