/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. ProtoJson: a protobuf message as JSON, for the log (nested messages as objects, repeated fields as arrays). */
package io.bidmachine;

import com.explorestack.protobuf.MessageOrBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class ProtoJson {
    private ProtoJson() {
    }

    public static JSONObject toJson(MessageOrBuilder message) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> field : message.getAllFields().entrySet()) {
            try {
                json.put(field.getKey(), toJsonValue(field.getValue()));
            } catch (JSONException e) {
                // A field JSON cannot hold (a NaN or infinite number) is left out of the log.
            }
        }
        return json;
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof MessageOrBuilder) {
            return toJson((MessageOrBuilder) value);
        }
        if (value instanceof Iterable) {
            JSONArray array = new JSONArray();
            for (Object item : (Iterable<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value;
    }
}
