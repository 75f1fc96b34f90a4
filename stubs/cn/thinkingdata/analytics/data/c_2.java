// Stands in for ThinkingData's local event storage (cn.thinkingdata.analytics.data.c_2, an R8-renamed class;
// ThinkingData is not served): the events saved for a later upload, kept in memory.
package cn.thinkingdata.analytics.data;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private final List<Object> saved = new ArrayList<>();

    /** Saves one event. */
    public synchronized void a(Object event) {
        saved.add(event);
    }

    /** The number of saved events. */
    public synchronized int b() {
        return saved.size();
    }
}
