/*
 * Translates Google full-screen content callbacks into calls on BidMachine's fullscreen present
 * listener. A dismissal is reported as completion followed by close. A show failure becomes an
 * InternalUnknownError BMError that carries Google's code and message. Impressions map to
 * onAdShown and clicks to onAdClicked. The variant only picks a switch branch, and all branches
 * behave the same.
 */
package app.ads.gam;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public final class GamFullscreenCallback extends FullScreenContentCallback {
    public final int variant;
    /**
     * Must not be null: every handler calls it directly, with no check.
     */
    public final InternalGAMFullscreenAdPresentListener listener;

    public GamFullscreenCallback(InternalGAMFullscreenAdPresentListener internalGAMFullscreenAdPresentListener, int i) {
        this.variant = i;
        this.listener = internalGAMFullscreenAdPresentListener;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        switch (this.variant) {
            case 0:
                this.listener.onAdClicked();
                return;
            case 1:
                this.listener.onAdClicked();
                return;
            default:
                this.listener.onAdClicked();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 0:
                InternalGAMFullscreenAdPresentListener internalGAMFullscreenAdPresentListener = this.listener;
                // onAdComplete is sent before onAdClosed on every dismissal, so the listener sees
                // any dismissed ad as completed, including one closed early.
                internalGAMFullscreenAdPresentListener.onAdComplete();
                internalGAMFullscreenAdPresentListener.onAdClosed();
                return;
            case 1:
                InternalGAMFullscreenAdPresentListener internalGAMFullscreenAdPresentListener2 = this.listener;
                internalGAMFullscreenAdPresentListener2.onAdComplete();
                internalGAMFullscreenAdPresentListener2.onAdClosed();
                return;
            default:
                InternalGAMFullscreenAdPresentListener internalGAMFullscreenAdPresentListener3 = this.listener;
                internalGAMFullscreenAdPresentListener3.onAdComplete();
                internalGAMFullscreenAdPresentListener3.onAdClosed();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.variant) {
            case 0:
                // Show failures use InternalUnknownError rather than NoFill, and Google's numeric
                // code and message are kept as the detail.
                BMError bMError = new BMError(BMError.InternalUnknownError, adError.getCode(), adError.getMessage());
                this.listener.onAdShowFailed(bMError);
                return;
            case 1:
                BMError bMError2 = new BMError(BMError.InternalUnknownError, adError.getCode(), adError.getMessage());
                this.listener.onAdShowFailed(bMError2);
                return;
            default:
                BMError bMError3 = new BMError(BMError.InternalUnknownError, adError.getCode(), adError.getMessage());
                this.listener.onAdShowFailed(bMError3);
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        switch (this.variant) {
            case 0:
                // onAdShown is driven by Google's impression callback.
                this.listener.onAdShown();
                return;
            case 1:
                this.listener.onAdShown();
                return;
            default:
                this.listener.onAdShown();
                return;
        }
    }
}
