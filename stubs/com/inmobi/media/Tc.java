// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.Tc; InMobi is not served): a() makes
// a new one; a(tc) to e(tc) give its five values in turn.
package com.inmobi.media;

public final class Tc {
    public final Object[] values = new Object[5];

    public static Tc a() {
        return new Tc();
    }

    public static Object a(Tc tc) {
        return tc.values[0];
    }

    public static Object b(Tc tc) {
        return tc.values[1];
    }

    public static Object c(Tc tc) {
        return tc.values[2];
    }

    public static Object d(Tc tc) {
        return tc.values[3];
    }

    public static Object e(Tc tc) {
        return tc.values[4];
    }
}
