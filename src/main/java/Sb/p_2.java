package Sb;

import kotlin.ranges.RangesKt;

/** Own-tree name for kotlin.ranges.RangesKt: b(value, minimum) = value.coerceAtLeast(minimum);
 * f(value, minimum, maximum) = value.coerceIn(minimum, maximum). */
public final class p_2 {
    private p_2() {
    }

    public static long b(long value, long minimumValue) {
        return RangesKt.coerceAtLeast(value, minimumValue);
    }

    public static int f(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
