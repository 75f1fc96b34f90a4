/*
 * Turns one ad-network callback into a Runnable. The constructor keeps the code, the callback
 * object that raised it and its payload, and run() picks a path by the code. Load outcomes read
 * the listener and ad fields off the source object. Every other code takes the paid path: paidAd()
 * finds the ad from the source's class, and reportPaid() forwards the converted price. No state is
 * shared between events, so each one runs independently of the others.
 */
package app.ads.events;

import app.ads.gam.GamInterstitialLoadCallback;
import app.ads.gam_dynamic.AdRequestUtils;
import app.ads.gam_dynamic.GamBannerAdListener;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

/**
 * Work a GAM callback hands to its ad's background executor, chosen by code: a load result
 * (loaded: 4, 13, 21; failed: 2, 5, 10, 12, 19, 22) goes to the load listener, a failure as NoFill
 * with GAM's code and message; a paid event (3, 6, 9, 20, 23, 26) goes to the ad's listener as its
 * estimated price.
 */
public final class AdEvent implements Runnable {
    /**
     * Must match the class of source, because run() and paidAd() cast source by this code alone.
     */
    public final int code;
    public final Object source;
    public final Object payload;

    public AdEvent(int code, Object source, Object payload) {
        this.code = code;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Banner failures read the listener and ad from a GamBannerAdListener, while the
        // interstitial-style load outcomes read them from a GamInterstitialLoadCallback.
        switch (code) {
            case 2:
            case 10:
            case 19: {
                GamBannerAdListener listener = (GamBannerAdListener) source;
                listener.listener.onAdLoadFailed(listener.ad, noFill((LoadAdError) payload));
                return;
            }
            case 4:
            case 13:
            case 21: {
                GamInterstitialLoadCallback callback = (GamInterstitialLoadCallback) source;
                ((InternalLoadListener) callback.listener).onAdLoaded((InternalAd) callback.ad);
                return;
            }
            case 5:
            case 12:
            case 22: {
                GamInterstitialLoadCallback callback = (GamInterstitialLoadCallback) source;
                ((InternalLoadListener) callback.listener).onAdLoadFailed((InternalAd) callback.ad, noFill((LoadAdError) payload));
                return;
            }
            // Any code not listed above lands here, unknown ones included. For those, paidAd()
            // yields null and reportPaid() does nothing, so code 7 with any payload is a silent
            // no-op.
            default:
                reportPaid(paidAd(), (AdValue) payload);
        }
    }

    /** The ad a paid listener belongs to. */
    private InternalAd paidAd() {
        switch (code) {
            case 3:
                return ((app.ads.gam_dynamic.GamBannerPaidListener) source).banner;
            case 6:
                return ((app.ads.gam_dynamic.GamInterstitialPaidListener) source).owner;
            case 9:
                return ((app.ads.gam_dynamic.GamRewardedPaidListener) source).owner;
            case 20:
                return ((app.ads.gam2.BannerPaidEventListener) source).banner;
            case 23:
                return ((app.ads.gam2.InterstitialPaidEventListener) source).interstitialAd;
            case 26:
                return ((app.ads.gam2.RewardedPaidEventListener) source).rewardedAd;
            default:
                return null;
        }
    }

    /**
     * Drops the event when the ad or the value is missing, or when the ad has no listener.
     * Otherwise the AdValue is converted once by toEstimatedPrice.
     */
    private static void reportPaid(InternalAd ad, AdValue value) {
        if (ad == null || value == null) {
            return;
        }
        InternalAdListener listener = ad.getAdListener();
        if (listener != null) {
            listener.onAdRevenue(ad, AdRequestUtils.toEstimatedPrice(value));
        }
    }

    /**
     * A null error still reports a failure, as the bare NoFill. Otherwise GAM's code and message
     * are added to a NoFill-based error.
     */
    private static BMError noFill(LoadAdError error) {
        return error == null ? BMError.NoFill : new BMError(BMError.NoFill, error.getCode(), error.getMessage());
    }
}
