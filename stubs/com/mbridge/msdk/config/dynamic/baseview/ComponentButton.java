// Stands in for Mintegral's dynamic-view component com.mbridge.msdk.config.dynamic.baseview.ComponentButton (the Mintegral SDK is not served):
// a plain Button whose click handler a(view, clicked) only logs the tap.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ComponentButton extends android.widget.Button {
    public ComponentButton(Context context) {
        super(context);
    }

    public static void a(ComponentButton component, View clicked) {
        Log.d("Mintegral", "ComponentButton clicked: " + clicked);
    }
}
