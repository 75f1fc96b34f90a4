/* Stand-in for an R8-renamed class of the Kuaishou ad SDK (com.kwai.network.a.xk; a touch handler of its ad views; not served here). A touch on the view it watches is kept as the
 * last event and left unconsumed, so the view handles it as usual. */
package com.kwai.network.a;

import android.view.MotionEvent;
import android.view.View;

public class xk {
    public MotionEvent lastTouch;

    public static boolean a(xk target, View view, MotionEvent event) {
        target.lastTouch = MotionEvent.obtain(event);
        return false;
    }
}
