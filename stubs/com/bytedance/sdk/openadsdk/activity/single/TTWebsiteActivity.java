// Stands in for Pangle's website activity (com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity; the
// Pangle SDK is not served): a plain Activity whose close button handler b(activity, clicked) finishes it.
package com.bytedance.sdk.openadsdk.activity.single;

import android.app.Activity;
import android.view.View;

public class TTWebsiteActivity extends Activity {
    public static void b(TTWebsiteActivity activity, View clicked) {
        activity.finish();
    }
}
