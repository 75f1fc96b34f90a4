// Stands in for an R8-renamed helper of the InMobi SDK (com.inmobi.media.d_2; InMobi is not served): b()
// runs the given callback and gives back its result.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public final class d_2 {
    private d_2() {
    }

    public static Object b(Function0<?> callback) {
        return callback.invoke();
    }
}
