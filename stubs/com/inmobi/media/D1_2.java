// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.D1_2; InMobi is not served): a component bound to a context; a(context, component) binds it.
package com.inmobi.media;

import android.content.Context;

public final class D1_2 {
    public Context context;

    public static void a(Context context, D1_2 component) {
        component.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
