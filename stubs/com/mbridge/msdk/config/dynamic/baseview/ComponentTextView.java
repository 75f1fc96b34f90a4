// Stands in for Mintegral's dynamic-view component com.mbridge.msdk.config.dynamic.baseview.ComponentTextView (the Mintegral SDK is not served):
// a plain TextView whose click handler a(view, clicked) only logs the tap.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ComponentTextView extends android.widget.TextView {
    public ComponentTextView(Context context) {
        super(context);
    }

    public static void a(ComponentTextView component, View clicked) {
        Log.d("Mintegral", "ComponentTextView clicked: " + clicked);
    }
}
