/*
 * Loads and shows one interstitial for a static unit. loadAd() requests it with the factory's
 * targeting and a load callback. showAd() presents whatever adObject holds, and destroyAd()
 * detaches its callbacks and drops it. adObject is the state the three share: loadAd() does not
 * set it itself, and showAd() reports a failure unless it has been set.
 */
package app.ads.gam;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.ExpirationHandler;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;

/**
 * Interstitial of a static GAM unit. The variant (0-2) is passed on to its load and show
 * callbacks; the loaded ad is kept in adObject.
 */
public final class GamInterstitialAd extends InternalGAMAd implements ExpirationHandler.Listener {
    public AdManagerInterstitialAd adObject;
    /**
     * Passed unchanged to both the load callback and the fullscreen callback.
     */
    public final int variant;

    public GamInterstitialAd(GAMLoader gamLoader, AdsFormat adsFormat, GAMUnitData gamUnitData, int variant) {
        super(gamLoader, adsFormat, gamUnitData);
        this.variant = variant;
    }

    @Override
    public final void loadAd(Context context, InternalLoadListener loadListener) {
        AdManagerInterstitialAd.load(context, getAdUnitId(), AdRequestFactory.create(getGamLoader(), getGamUnitData()),
                new GamInterstitialLoadCallback(this, loadListener, variant));
    }

    public final void showAd(Activity activity, InternalGAMFullscreenAdPresentListener presentListener) {
        // Fails through the present listener rather than throwing, so a show before a load, or
        // after destroyAd(), reports an internal error.
        if (adObject == null) {
            presentListener.onAdShowFailed(BMError.internal("Internal GAM interstitial object is null or not loaded"));
            return;
        }
        // The content callback is installed just before show, so the events of this show reach
        // this present listener.
        adObject.setFullScreenContentCallback(new GamFullscreenCallback(presentListener, variant));
        adObject.show(activity);
    }

    @Override
    public final void destroyAd() {
        if (adObject != null) {
            // Both callbacks are cleared before the reference is dropped, so later ad events no
            // longer reach this ad's listeners. A second call does nothing because adObject is
            // then null.
            adObject.setFullScreenContentCallback(null);
            adObject.setOnPaidEventListener(null);
            adObject = null;
        }
    }
}
