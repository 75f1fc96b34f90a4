package text;

/** A StringBuilder that starts with the given text (empty for null). */
public final class Builders {
    private Builders() {}

    public static StringBuilder startWith(String start) {
        return new StringBuilder(start == null ? "" : start);
    }
}
