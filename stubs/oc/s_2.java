/*
 * Stand-in for kotlinx-serialization-json's tree encoder (oc.s_2, AbstractJsonTreeEncoder; the json
 * artifact, not yet handed on to the served one): a is the stack of element tags being written, Q(tag, element) puts an
 * element into the tree under its tag.
 */
package oc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.b_2;

public class s_2 {
    public final ArrayList<String> a = new ArrayList<>();
    public final Map<String, b_2> content = new LinkedHashMap<>();

    public void Q(String key, b_2 element) {
        content.put(key, element);
    }
}
