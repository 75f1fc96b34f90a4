package kotlin.collections;

/** Own-tree name for kotlin.collections.MapsKt: b(expectedSize) = mapCapacity(expectedSize). */
public final class X_2 {
    private X_2() {
    }

    public static int b(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
