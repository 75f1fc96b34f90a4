// Stands in for Mintegral's dynamic-view component com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView (the Mintegral SDK is not served):
// a plain WebView whose click handler a(view, clicked) only logs the tap.
package com.mbridge.msdk.config.dynamic.baseview.webview;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ComponentWebView extends android.webkit.WebView {
    public ComponentWebView(Context context) {
        super(context);
    }

    public static void a(ComponentWebView component, View clicked) {
        Log.d("Mintegral", "ComponentWebView clicked: " + clicked);
    }
}
