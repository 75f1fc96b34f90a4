// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.Ld; InMobi is not served): a holder
// of two values; a() and b() give the first and the second.
package com.inmobi.media;

public final class Ld {
    public Object first;
    public Object second;

    public static Object a(Ld target) {
        return target.first;
    }

    public static Object b(Ld target) {
        return target.second;
    }
}
