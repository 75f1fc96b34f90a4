package com.brilano.sdk.core.ads;

import java.util.List;
import java.util.Map;

/** One HTTP answer: status code, status message, body and headers. */
public final class EventRecord {
    public final int code;
    public final String name;
    public final String value;
    public final Map<String, List<String>> headers;

    public EventRecord(int code, String name, String value, Map<String, List<String>> headers) {
        this.code = code;
        this.name = name;
        this.value = value;
        this.headers = headers;
    }
}
