// Stands in for Mintegral's feedback option list (com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;
// the Mintegral SDK is not served): a plain LinearLayout; b(layout, option, clicked) checks the tapped option.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class FeedBackLinerLayout extends LinearLayout {
    public FeedBackLinerLayout(Context context) {
        super(context);
    }

    public static void b(FeedBackLinerLayout layout, RadioButton option, View clicked) {
        option.setChecked(true);
    }
}
