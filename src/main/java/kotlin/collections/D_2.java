package kotlin.collections;

/**
 * Own-tree name for kotlin.collections.CollectionsKt: o(iterable, default) =
 * iterable.collectionSizeOrDefault(default).
 */
public final class D_2 {
    private D_2() {
    }

    public static <T> int o(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
