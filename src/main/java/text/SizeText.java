package text;

/**
 * Own-tree name for an outlined string template: join(w, h, a, b) = a + w + b + h.
 */
public final class SizeText {
    private SizeText() {
    }

    public static String join(int width, int height, String first, String second) {
        return first + width + second + height;
    }
}
