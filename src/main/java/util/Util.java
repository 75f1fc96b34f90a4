package util;

/** Glide's Util under the name the loaders use: the hex digits that keys are written with. */
public final class Util {
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();

    private Util() {
    }
}
