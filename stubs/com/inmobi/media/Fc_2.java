// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Fc_2; InMobi is not served): a(ids, unit) records the unit against the id array it was given; a(unit, target) hands a unit to one Fc_2.
package com.inmobi.media;

import java.util.HashMap;
import java.util.Map;

public class Fc_2 {
    /** Units recorded per id array, keyed by the array's contents. */
    public static final Map<String, J2_2> units = new HashMap<>();

    public static Object a(int[] ids, J2_2 unit) {
        units.put(java.util.Arrays.toString(ids), unit);
        return kotlin.Unit.INSTANCE;
    }

    /** The unit each Fc_2 was handed last, by a(unit, fc). */
    public J2_2 unit;

    public static void a(J2_2 unit, Fc_2 target) {
        target.unit = unit;
    }
}
