/*
 * Interstitial manager over the shared base: it supplies the interstitial load task and type name,
 * pulls a preloaded ad from the cache, and pushes the listener onto whatever ad it holds.
 */
package io.carty.bidad.sdk;

import android.app.Activity;

import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTInterstitial;
import io.carty.bidad.sdk.openapi.interstitial.CTInterstitialAdListener;

public final class InterstitialAd2
        extends BaseAdManager
        implements ICTInterstitial {


    public CTInterstitialAdListener interstitialAdListener;

    public InterstitialAd2(CTAdRequest adRequest) {
        super(adRequest);

    }

    public IAdLoader createDelegate() {
        return new InterstitialLoadTask(request);
    }


    public String getTypeName() {
        return "ctInterstitial";
    }


    /**
     * Re-applies the stored listener, which also sets the base load listener and the listeners of
     * any current ad, before the base schedules the load.
     */
    public void scheduleLoad() {
        this.setInterstitialAdListener(interstitialAdListener);
        super.scheduleLoad();
    }


    public BaseAdImpl obtainCachedAd() {
        // Looks up a preloaded ad by placement, floor, class and type name; a hit gets this
        // manager's request before it is returned, and a miss returns null.
        InterstitialAdImpl ad = (InterstitialAdImpl) PreloadManager.getInstance().getPreloadAd(
                placementId,
                bidFloor, InterstitialAdImpl.class, "ctInterstitial");

        if (null != ad) {
            ad.readRequest(request);
        }

        return ad;
    }

    public void setInterstitialAdListener(CTInterstitialAdListener adListener) {
        this.interstitialAdListener = adListener;
        // The same listener also serves as the base load listener, and ad is cast to
        // InterstitialAdImpl, so it must hold that type.
        this.adLoadListener = adListener;
        if (ad != null) {
            InterstitialAdImpl interstitialAd = (InterstitialAdImpl) ad;
            interstitialAd.interstitialAdListener = adListener;
            interstitialAd.setAdListener(adListener);
        }
    }

    public void showAd(Activity activity) {
        // Does nothing when no ad is held.
        if (this.ad != null) {
            ((InterstitialAdImpl) this.ad).showAd(activity);
        }
    }
}
