package text;

/**
 * Shared string-building step: appends value, then label, number and a trailing label, so a
 * caller can finish the line with one more append.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Appends value + firstLabel + number + secondLabel to sb. */
    public static StringBuilder appendFields(StringBuilder sb, int number, String value, String firstLabel, String secondLabel) {
        return sb.append(value).append(firstLabel).append(number).append(secondLabel);
    }
}
