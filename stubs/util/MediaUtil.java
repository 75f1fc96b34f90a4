// Stands in for androidx.media3's Util (media3 is not served), under the name the app uses: integer helpers.
package util;

public final class MediaUtil {
    private MediaUtil() {
    }

    /** numerator / denominator rounded up, for positive values. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
