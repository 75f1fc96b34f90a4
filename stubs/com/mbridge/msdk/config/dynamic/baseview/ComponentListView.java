// Stands in for Mintegral's dynamic-view component com.mbridge.msdk.config.dynamic.baseview.ComponentListView (the Mintegral SDK is not served):
// a plain ListView whose click handler a(view, clicked) only logs the tap.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ComponentListView extends android.widget.ListView {
    public ComponentListView(Context context) {
        super(context);
    }

    public static void a(ComponentListView component, View clicked) {
        Log.d("Mintegral", "ComponentListView clicked: " + clicked);
    }
}
