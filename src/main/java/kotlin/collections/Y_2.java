package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

/** Own-tree name for kotlin.collections.MapsKt: g(pair) = mapOf(pair), g(pairs...) = mutableMapOf(*pairs), h(pairs) = mapOf(*pairs). */
public final class Y_2 {
    private Y_2() {
    }

    public static <K, V> Map<K, V> g(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    /** With two or more pairs: mutableMapOf(*pairs), a map the caller may add to. */
    @SafeVarargs
    public static <K, V> Map<K, V> g(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mutableMapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> h(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
