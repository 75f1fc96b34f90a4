/*
 * Stand-in for the media3 DefaultTimeBar that BidMachine bundles (io.bidmachine.media3.ui; the
 * BidMachine SDK is not served): b(bar, animator) applies the scrubber scale step.
 */
package io.bidmachine.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class DefaultTimeBar extends View {
    private float scrubberScale = 1f;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public static void b(DefaultTimeBar bar, ValueAnimator animation) {
        bar.scrubberScale = (Float) animation.getAnimatedValue();
        bar.invalidate();
    }

    /** The stop-scrubbing task: the scrubber goes back to its normal scale. */
    public static void a(DefaultTimeBar bar) {
        bar.scrubberScale = 1f;
        bar.invalidate();
    }
}
