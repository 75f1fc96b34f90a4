// Stands in for Mintegral's dynamic-view component com.mbridge.msdk.config.dynamic.baseview.ComponentGridView (the Mintegral SDK is not served):
// a plain GridView whose click handler a(view, clicked) only logs the tap.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ComponentGridView extends android.widget.GridView {
    public ComponentGridView(Context context) {
        super(context);
    }

    public static void a(ComponentGridView component, View clicked) {
        Log.d("Mintegral", "ComponentGridView clicked: " + clicked);
    }
}
