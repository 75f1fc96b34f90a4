// Stands in for Mintegral's dynamic-view component com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView (the Mintegral SDK is not served):
// a plain ScrollView whose click handler a(view, clicked) only logs the tap.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ComponentScrollView extends android.widget.ScrollView {
    public ComponentScrollView(Context context) {
        super(context);
    }

    public static void a(ComponentScrollView component, View clicked) {
        Log.d("Mintegral", "ComponentScrollView clicked: " + clicked);
    }
}
