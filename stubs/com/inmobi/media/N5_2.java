// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.N5_2; InMobi is not served): device state the SDK samples on the main thread: a(orientation, context), b(insets, context) and a(params, context) keep the last value seen with the context it came from.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;

import java.util.Map;

public final class N5_2 {
    public static Integer orientation;
    public static WindowInsets insets;
    public static Map<?, ?> params;
    public static Context context;

    public static void a(Integer value, Context from) {
        orientation = value;
        context = from;
    }

    public static void b(WindowInsets value, Context from) {
        insets = value;
        context = from;
    }

    public static void a(Map<?, ?> value, Context from) {
        params = value;
        context = from;
    }
}
