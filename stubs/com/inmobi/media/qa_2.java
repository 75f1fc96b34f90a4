/*
 * Stand-in for an obfuscated InMobi SDK class (com.inmobi.media.qa_2; InMobi is not served): the
 * tracked items of a parent; a(parent, items, index) records the parent at that index.
 */
package com.inmobi.media;

import java.util.HashMap;
import java.util.Map;

public class qa_2 {
    public final Map<Integer, pi> parents = new HashMap<>();

    public static void a(pi parent, qa_2 items, int index) {
        items.parents.put(index, parent);
    }

    /** The state chunks handed over, in order. */
    public final java.util.List<e6_2> chunks = new java.util.ArrayList<>();

    public static Object a(qa_2 items, e6_2 chunk) {
        items.chunks.add(chunk);
        return kotlin.Unit.INSTANCE;
    }

    /** d(items) gives how many chunks were handed over. */
    public static Object d(qa_2 items) {
        return items.chunks.size();
    }
}
