package formatting;

/**
 * Own-tree name for an outlined string template: join(value, prefix) = prefix + value.
 */
public final class Concat {
    private Concat() {
    }

    public static String join(int value, String prefix) {
        return prefix + value;
    }
}
