/*
 * Own-tree name for the Facebook SDK's Conversions API gateway request state (its retry rules are
 * internal to facebook-core): a holds the HTTP codes that count as accepted, b those after which
 * the events are retried, b() the events waiting to be sent and e how many retries ran in a row.
 */
package B5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class i_2 {
    public static final Set<Integer> a = new HashSet<>(Arrays.asList(200, 202));
    public static final Set<Integer> b = new HashSet<>(Arrays.asList(503, 504, 429));
    public static int e;

    private static final List<Object> transformedEvents = new ArrayList<>();

    private i_2() {
    }

    public static List<Object> b() {
        return transformedEvents;
    }
}
