/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Publisher key-value pairs sent with a request. */
package io.bidmachine;

import com.explorestack.protobuf.Struct;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public CustomParams addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void fillStructBuilder(Struct.Builder builder) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.putFields(entry.getKey(), entry.getValue());
        }
    }
}
