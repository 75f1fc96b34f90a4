// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.ak; InMobi is not served): a(intent, context) opens a landing page by starting the intent.
package com.inmobi.media;

import android.content.Context;
import android.content.Intent;

public final class ak {
    public static void a(Intent intent, Context context) {
        context.startActivity(intent);
    }
}
