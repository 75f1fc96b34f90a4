// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.Mc_2; InMobi is not served): a holder
// of two values; a() and b() give the first and the second.
package com.inmobi.media;

public final class Mc_2 {
    public Object first;
    public Object second;

    public static Object a(Mc_2 target) {
        return target.first;
    }

    public static Object b(Mc_2 target) {
        return target.second;
    }
}
