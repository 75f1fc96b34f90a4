// Stands in for com.facebook.FacebookButtonBase of facebook-common (not served; only facebook-core is): a plain
// Button holding the SDK's internal (h0) and the app's (g0) click listeners. logButtonTapped only logs.
package com.facebook;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class FacebookButtonBase extends Button {
    public View.OnClickListener g0;
    public View.OnClickListener h0;

    public FacebookButtonBase(Context context) {
        super(context);
    }

    public void logButtonTapped(Context context) {
        Log.d("FacebookButtonBase", "button tapped");
    }
}
