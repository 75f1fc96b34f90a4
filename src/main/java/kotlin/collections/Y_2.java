package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

/** Own-tree name for kotlin.collections.MapsKt: g(pair) = mapOf(pair), h(pairs) = mapOf(*pairs). */
public final class Y_2 {
    private Y_2() {
    }

    public static <K, V> Map<K, V> g(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> h(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
