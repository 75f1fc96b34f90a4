/*
 * Interstitial variant of BaseFullScreenAd reporting format 20. It keeps the app's
 * CTInterstitialAdListener, and onPrepare installs an AdEventContext whose close callback runs the
 * base handling and then tells that listener onClosed.
 */
package io.carty.bidad.sdk;

import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTInterstitial;
import io.carty.bidad.sdk.openapi.interstitial.CTInterstitialAdListener;

/**
 * A loaded interstitial: a full-screen video (with end card) shown by CTFullScreenAdActivity.
 */
public final class InterstitialAdImpl extends BaseFullScreenAd implements ICTInterstitial {
    public CTInterstitialAdListener interstitialAdListener;
    public final ICTInterstitial interstitial;

    public InterstitialAdImpl(AbstractAdLoader loader, String requestId, CTAdRequest request) {
        super(loader, requestId, request, 0);
        interstitial = this;
        wrappedAd = this;
    }

    @Override
    public void setInterstitialAdListener(CTInterstitialAdListener adListener) {
        interstitialAdListener = adListener;
        setAdListener(adListener);
    }

    @Override
    public void onPrepare() {
        // The context is created only once; later calls keep it, and the stored listener is
        // reapplied after it is installed.
        if (listenerHolder == null) {
            listenerHolder = new AdEventContext(this) {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // A null listener is skipped; the base close handling has already run.
                    if (interstitialAdListener != null) {
                        interstitialAdListener.onClosed(baseAd);
                    }
                }
            };
            setAdListener(interstitialAdListener);
        }
    }

    @Override
    public int getFormat() {
        return 20;
    }
}
