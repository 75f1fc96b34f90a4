// Stands in for Mintegral's more-offer container (com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
// the Mintegral SDK is not served): a plain LinearLayout whose click handler c(view, clicked) only logs the tap.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

public class MoreOfferContainerView extends LinearLayout {
    public MoreOfferContainerView(Context context) {
        super(context);
    }

    public static void c(MoreOfferContainerView container, View clicked) {
        Log.d("Mintegral", "MoreOfferContainerView clicked: " + clicked);
    }
}
