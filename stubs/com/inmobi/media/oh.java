// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.oh; InMobi is not served): a(callback, result) delivers a result to its callback.
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public final class oh {
    public static void a(Function1<? super nh, ?> callback, nh result) {
        callback.invoke(result);
    }
}
