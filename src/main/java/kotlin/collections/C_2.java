package kotlin.collections;

import java.util.List;

/** Own-tree name for kotlin.collections.CollectionsKt: j(elements) = listOf(*elements). */
public final class C_2 {
    private C_2() {
    }

    @SafeVarargs
    public static <T> List<T> j(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
