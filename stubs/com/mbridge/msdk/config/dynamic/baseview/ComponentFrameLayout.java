// Stands in for Mintegral's dynamic-view component com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout (the Mintegral SDK is not served):
// a plain FrameLayout whose click handler a(view, clicked) only logs the tap.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ComponentFrameLayout extends android.widget.FrameLayout {
    public ComponentFrameLayout(Context context) {
        super(context);
    }

    public static void a(ComponentFrameLayout component, View clicked) {
        Log.d("Mintegral", "ComponentFrameLayout clicked: " + clicked);
    }
}
