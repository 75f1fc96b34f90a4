package debug;

/**
 * Own-tree name for an outlined string template: a builder holding a + w + b + h + c.
 */
public final class DebugFormatter {
    private DebugFormatter() {
    }

    public static StringBuilder format(int width, int height, String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(width).append(second).append(height).append(third);
        return builder;
    }
}
