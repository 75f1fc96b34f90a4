/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.util.Assertions); not served here. Argument and null checks that throw on failure. */
package io.bidmachine.media3.common.util;

public final class Assertions {
    private Assertions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
