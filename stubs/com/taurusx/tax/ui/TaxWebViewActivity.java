/*
 * Stand-in for the TaurusX ad SDK's com.taurusx.tax.ui.TaxWebViewActivity (its in-app browser; not
 * served): a(activity, view, event) is the touch handler of its page; the touch is kept as the last
 * event and left unconsumed, so the page handles it as usual.
 */
package com.taurusx.tax.ui;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class TaxWebViewActivity extends Activity {
    public MotionEvent lastTouch;

    public static boolean a(TaxWebViewActivity activity, View view, MotionEvent event) {
        activity.lastTouch = MotionEvent.obtain(event);
        return false;
    }
}
