// Stands in for an R8-renamed Moloco renderer view (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b_2;
// Moloco is not served): a plain FrameLayout whose click handler a(view, url, clicked) only logs the URL.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    public b_2(Context context) {
        super(context);
    }

    public static void a(b_2 view, String url, View clicked) {
        Log.d("Moloco", "click through: " + url);
    }
}
