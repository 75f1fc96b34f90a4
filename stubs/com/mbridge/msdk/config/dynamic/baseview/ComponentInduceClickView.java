// Stands in for Mintegral's dynamic-view component com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView (the Mintegral SDK is not served):
// a plain FrameLayout whose click handler a(view, clicked) only logs the tap.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ComponentInduceClickView extends android.widget.FrameLayout {
    public ComponentInduceClickView(Context context) {
        super(context);
    }

    public static void a(ComponentInduceClickView component, View clicked) {
        Log.d("Mintegral", "ComponentInduceClickView clicked: " + clicked);
    }
}
