// Stands in for Mintegral's dynamic-view component com.mbridge.msdk.config.dynamic.baseview.ComponentImageView (the Mintegral SDK is not served):
// a plain ImageView whose click handler a(view, clicked) only logs the tap.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ComponentImageView extends android.widget.ImageView {
    public ComponentImageView(Context context) {
        super(context);
    }

    public static void a(ComponentImageView component, View clicked) {
        Log.d("Mintegral", "ComponentImageView clicked: " + clicked);
    }
}
