/* Stand-in for an R8-renamed class of the Pangle SDK (com.bytedance.sdk.openadsdk.common.sz; a touch handler of its ad views; not served here). A touch on the view it watches is kept as the
 * last event and left unconsumed, so the view handles it as usual. */
package com.bytedance.sdk.openadsdk.common;

import android.view.MotionEvent;
import android.view.View;

public class sz {
    public MotionEvent lastTouch;

    public static boolean c(sz target, View view, MotionEvent event) {
        target.lastTouch = MotionEvent.obtain(event);
        return false;
    }
}
