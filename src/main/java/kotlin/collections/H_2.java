/*
 * Static-only and never instantiated.
 */
package kotlin.collections;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Own-tree name for kotlin.collections.CollectionsKt: v(list, predicate) = list.removeAll(predicate). */
public final class H_2 {
    private H_2() {
    }

    /**
     * Drops, in place, each element the predicate matches; returns true only when something was
     * removed.
     */
    public static <T> boolean v(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
