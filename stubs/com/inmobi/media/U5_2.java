// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.U5_2; InMobi is not served): a(collector, chunk) appends a JSON chunk to its list.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.List;

public class U5_2 {
    public final List<org.json.JSONObject> chunks = new ArrayList<>();

    public static Object a(U5_2 collector, org.json.JSONObject chunk) {
        collector.chunks.add(chunk);
        return kotlin.Unit.INSTANCE;
    }
}
