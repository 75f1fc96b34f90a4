// Stands in for Mintegral's dynamic-view component com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView (the Mintegral SDK is not served):
// a plain HorizontalScrollView whose click handler a(view, clicked) only logs the tap.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ComponentHorizontalScrollView extends android.widget.HorizontalScrollView {
    public ComponentHorizontalScrollView(Context context) {
        super(context);
    }

    public static void a(ComponentHorizontalScrollView component, View clicked) {
        Log.d("Mintegral", "ComponentHorizontalScrollView clicked: " + clicked);
    }
}
