/* Stand-in for the BidMachine rendering SDK (io.bidmachine:rendering), not served here. The view an ad renders into; n/o start and stop its visibility tracking. */
package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private boolean tracking;

    public AdView(Context context) {
        super(context);
    }

    public void n() {
        tracking = true;
    }

    public void o() {
        tracking = false;
    }

    public boolean isTracking() {
        return tracking;
    }
}
