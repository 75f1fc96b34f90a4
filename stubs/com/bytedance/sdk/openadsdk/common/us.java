// Stands in for an R8-renamed Pangle view (com.bytedance.sdk.openadsdk.common.us; the Pangle SDK is not
// served): a plain FrameLayout whose click handler a(view, clicked) only logs the tap.
package com.bytedance.sdk.openadsdk.common;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class us extends FrameLayout {
    public us(Context context) {
        super(context);
    }

    public static void a(us view, View clicked) {
        Log.d("Pangle", "us clicked: " + clicked);
    }
}
