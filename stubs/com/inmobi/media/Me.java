// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.Me; InMobi is not served): a holder
// of two on/off states; a() and b() set the first and the second and give Unit back.
package com.inmobi.media;

import kotlin.Unit;

public final class Me {
    public volatile boolean first;
    public volatile boolean second;

    public static Object a(Me me, boolean value) {
        me.first = value;
        return Unit.INSTANCE;
    }

    public static Object b(Me me, boolean value) {
        me.second = value;
        return Unit.INSTANCE;
    }
}
