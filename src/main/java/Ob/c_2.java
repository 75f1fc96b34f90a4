/*
 * Rounds a double or float to the nearest Int through Kotlin's roundToInt, where NaN throws and
 * out-of-range values clamp.
 */
package Ob;

import kotlin.math.MathKt;

/** Own-tree name for kotlin.math.MathKt: b(x) = x.roundToInt(). */
public final class c_2 {
    private c_2() {
    }

    public static int b(double value) {
        return MathKt.roundToInt(value);
    }

    public static int b(float value) {
        return MathKt.roundToInt(value);
    }
}
