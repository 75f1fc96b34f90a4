/*
 * Runs one of seven static FullScreenAd routines on the ad passed in, with the routine chosen by
 * the kind fixed at construction. onRun is the only behaviour, and each call makes exactly one
 * call on the stored ad.
 */
package app.ad;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.internal.m;

public final class FullScreenAction implements m
{
    public final int kind;

    public final FullScreenAd ad;

    public FullScreenAction(final FullScreenAd ad, final int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void onRun() {
        // Kind 0 calls m, 1 calls q, 2 calls j, 3 calls k, 4 calls h and 5 calls i. Any other
        // value, including negatives, reaches the default branch and calls p.
        switch (this.kind) {
            default: {
                FullScreenAd.p(this.ad);
                return;
            }
            case 5: {
                FullScreenAd.i(this.ad);
                return;
            }
            case 4: {
                FullScreenAd.h(this.ad);
                return;
            }
            case 3: {
                FullScreenAd.k(this.ad);
                return;
            }
            case 2: {
                FullScreenAd.j(this.ad);
                return;
            }
            case 1: {
                FullScreenAd.q(this.ad);
                return;
            }
            case 0: {
                FullScreenAd.m(this.ad);
            }
        }
    }
}
