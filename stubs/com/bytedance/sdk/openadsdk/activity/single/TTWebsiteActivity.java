// Stands in for Pangle's website activity (com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity; the
// Pangle SDK is not served): a plain Activity whose close button handler b(activity, clicked) finishes it;
// a(activity, handler, material, clicked) counts the click on the handler.
package com.bytedance.sdk.openadsdk.activity.single;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.iw;
import com.bytedance.sdk.openadsdk.core.ok.ok;

public class TTWebsiteActivity extends Activity {
    public static void b(TTWebsiteActivity activity, View clicked) {
        activity.finish();
    }

    public static void a(TTWebsiteActivity activity, ok handler, iw material, View clicked) {
        handler.clicks++;
    }
}
