// Stands in for Mintegral's dynamic-view component com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout (the Mintegral SDK is not served):
// a plain LinearLayout whose click handler a(view, clicked) only logs the tap.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ComponentLinearLayout extends android.widget.LinearLayout {
    public ComponentLinearLayout(Context context) {
        super(context);
    }

    public static void a(ComponentLinearLayout component, View clicked) {
        Log.d("Mintegral", "ComponentLinearLayout clicked: " + clicked);
    }
}
