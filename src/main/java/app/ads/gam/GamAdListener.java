/*
 * Relays events from a Google Ad Manager banner view to BidMachine's internal GAM ad and its load
 * listener. When a load succeeds, onAdLoaded is called on the wrapped ad first and the ad is then
 * reported to the load listener. When a load fails, the failure becomes a NoFill BMError that
 * carries Google's code and message. Clicks and impressions go to the ad's present listener, which
 * is looked up at each event and may be null. The variant number picks a switch branch, but every
 * branch does the same work.
 */
package app.ads.gam;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalGAMAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;

public final class GamAdListener extends AdListener {
    /**
     * Chooses the switch branch in each handler. GamBannerAd passes 0, 1 or 2, and any value other
     * than 0 or 1 falls to the default branch.
     */
    public final int variant;
    public final InternalGAMAd ad;
    /**
     * Receives only load success and failure; click and impression events go through the ad's
     * present listener instead.
     */
    public final InternalLoadListener loadListener;

    public GamAdListener(InternalGAMAd internalGAMAd, InternalLoadListener internalLoadListener, int i) {
        this.variant = i;
        this.ad = internalGAMAd;
        this.loadListener = internalLoadListener;
    }

    private final void onFirstVariantClosed() {
    }

    private final void onSecondVariantClosed() {
    }

    private final void onThirdVariantClosed() {
    }

    private final void onFirstVariantOpened() {
    }

    private final void onSecondVariantOpened() {
    }

    private final void onThirdVariantOpened() {
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        switch (this.variant) {
            case 0:
                // The present listener is fetched at each event rather than cached, so it reflects
                // whatever listener the ad holds at that moment. When the ad holds none, the click
                // is dropped.
                InternalGAMAdPresentListener adPresentListener = this.ad.getAdPresentListener();
                if (adPresentListener != null) {
                    adPresentListener.onAdClicked();
                    return;
                }
                return;
            case 1:
                InternalGAMAdPresentListener adPresentListener2 = this.ad.getAdPresentListener();
                if (adPresentListener2 != null) {
                    adPresentListener2.onAdClicked();
                    return;
                }
                return;
            default:
                InternalGAMAdPresentListener adPresentListener3 = this.ad.getAdPresentListener();
                if (adPresentListener3 != null) {
                    adPresentListener3.onAdClicked();
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        int i = this.variant;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.variant) {
            case 0:
                // Every Google load failure is reported as NoFill, whatever its error code;
                // Google's code and message are kept inside the BMError as detail.
                BMError bMError = new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage());
                this.loadListener.onAdLoadFailed(this.ad, bMError);
                return;
            case 1:
                BMError bMError2 = new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage());
                this.loadListener.onAdLoadFailed(this.ad, bMError2);
                return;
            default:
                BMError bMError3 = new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage());
                this.loadListener.onAdLoadFailed(this.ad, bMError3);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        switch (this.variant) {
            case 0:
                // An impression is reported as onAdShown. As with clicks, nothing happens when the
                // ad has no present listener at that moment.
                InternalGAMAdPresentListener adPresentListener = this.ad.getAdPresentListener();
                if (adPresentListener != null) {
                    adPresentListener.onAdShown();
                    return;
                }
                return;
            case 1:
                InternalGAMAdPresentListener adPresentListener2 = this.ad.getAdPresentListener();
                if (adPresentListener2 != null) {
                    adPresentListener2.onAdShown();
                    return;
                }
                return;
            default:
                InternalGAMAdPresentListener adPresentListener3 = this.ad.getAdPresentListener();
                if (adPresentListener3 != null) {
                    adPresentListener3.onAdShown();
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        switch (this.variant) {
            case 0:
                // The ad's own onAdLoaded runs before the load listener is told, so any state it
                // sets is already in place when the listener reacts.
                this.ad.onAdLoaded();
                this.loadListener.onAdLoaded(this.ad);
                return;
            case 1:
                this.ad.onAdLoaded();
                this.loadListener.onAdLoaded(this.ad);
                return;
            default:
                this.ad.onAdLoaded();
                this.loadListener.onAdLoaded(this.ad);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        int i = this.variant;
    }
}
