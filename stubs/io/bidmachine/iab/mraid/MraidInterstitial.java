/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its IAB/MRAID renderer), not served here. An MRAID interstitial: whether it has been shown and the context it was shown in (null before). */
package io.bidmachine.iab.mraid;

import android.content.Context;

import java.lang.ref.WeakReference;

public class MraidInterstitial {
    private boolean shown;
    private WeakReference<Context> context = new WeakReference<>(null);

    public boolean isShown() {
        return shown;
    }

    public void markShown(Context context) {
        this.shown = true;
        this.context = new WeakReference<>(context);
    }

    public Context peekContext() {
        return context.get();
    }
}
