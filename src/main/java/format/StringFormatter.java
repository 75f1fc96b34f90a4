package format;

/** The log line builder Logger2 starts each message with. */
public final class StringFormatter {
    private StringFormatter() {}

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start == null ? "" : start);
    }
}
