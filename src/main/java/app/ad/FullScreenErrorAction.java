/*
 * Carries an ad, an error and a kind, and on onRun forwards the ad and error to one FullScreenAd
 * routine.
 */
package app.ad;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.internal.m;

public final class FullScreenErrorAction implements m {
    public final int kind;
    public final FullScreenAd ad;
    public final io.bidmachine.rendering.model.Error error;

    public FullScreenErrorAction(FullScreenAd fullScreenAd, io.bidmachine.rendering.model.Error error, int n) {
        this.kind = n;
        this.ad = fullScreenAd;
        this.error = error;
    }

    @Override
    public final void onRun() {
        // Kind 0 breaks out of the switch and calls n. Every other kind returns early after
        // calling r.
        switch (this.kind) {
            default: {
                FullScreenAd.r(this.ad, this.error);
                return;
            }
            case 0: 
        }
        FullScreenAd.n(this.ad, this.error);
    }
}
