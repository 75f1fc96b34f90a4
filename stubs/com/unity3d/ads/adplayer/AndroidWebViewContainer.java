/* Stand-in for a class of the Unity Ads SDK (com.unity3d.ads.adplayer.AndroidWebViewContainer; the WebView container of its ad player; not served here). A touch on the view it watches is kept as the
 * last event and left unconsumed, so the view handles it as usual. */
package com.unity3d.ads.adplayer;

import android.view.MotionEvent;
import android.view.View;

public class AndroidWebViewContainer {
    public MotionEvent lastTouch;

    public static boolean a(AndroidWebViewContainer target, View view, MotionEvent event) {
        target.lastTouch = MotionEvent.obtain(event);
        return false;
    }
}
