// Stands in for Mintegral's dynamic-view component com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout (the Mintegral SDK is not served):
// a plain RelativeLayout whose click handler a(view, clicked) only logs the tap.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ComponentRelativeLayout extends android.widget.RelativeLayout {
    public ComponentRelativeLayout(Context context) {
        super(context);
    }

    public static void a(ComponentRelativeLayout component, View clicked) {
        Log.d("Mintegral", "ComponentRelativeLayout clicked: " + clicked);
    }
}
