/*
 * Receives Google Ad Manager interstitial load results and routes them by variant number. Variants
 * 0 to 2 treat the holder as a GamInterstitialAd and the listener as an InternalLoadListener. In
 * those variants, success stores the loaded ad, calls onAdLoaded on it and reports it, and failure
 * reports a NoFill BMError. Variants 3, 4 and the default treat the holder as one of three other
 * interstitial types. On success they attach a paid-event listener, store the ad and post an
 * AdEvent to the holder's onBackground. On failure they post an AdEvent that carries the
 * LoadAdError.
 */
package app.ads.gam;

import app.ads.gam_dynamic.GamInterstitialPaidListener;
import app.ads.paid.second.PaidInterstitialHolderB;
import app.ads.paid.second.PaidInterstitialListenerB;
import app.ads.gam2.InterstitialPaidEventListener;
import app.ads.events.AdEvent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import io.bidmachine.ExpirationHandler;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;

public final class GamInterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    /**
     * Must match the runtime types of ad and listener. Each branch casts them, so a mismatch
     * throws ClassCastException when the callback fires.
     */
    public final int variant;
    public final ExpirationHandler.Listener ad;
    /**
     * Read only in variants 0 to 2, where it is cast to InternalLoadListener; the other variants
     * never touch it.
     */
    public final Object listener;

    public GamInterstitialLoadCallback(ExpirationHandler.Listener ad, Object listener, int i) {
        this.variant = i;
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.variant) {
            case 0:
                // Every Google failure becomes NoFill, and the original code and message are
                // attached.
                BMError bMError = new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage());
                ((InternalLoadListener) this.listener).onAdLoadFailed((GamInterstitialAd) this.ad, bMError);
                return;
            case 1:
                BMError bMError2 = new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage());
                ((InternalLoadListener) this.listener).onAdLoadFailed((GamInterstitialAd) this.ad, bMError2);
                return;
            case 2:
                BMError bMError3 = new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage());
                ((InternalLoadListener) this.listener).onAdLoadFailed((GamInterstitialAd) this.ad, bMError3);
                return;
            case 3:
                // The event carries this callback and the LoadAdError itself, so the holder can
                // read Google's error directly. The number is passed exactly as written.
                AdEvent adEvent = new AdEvent(5, this, loadAdError);
                ((app.ads.gam_dynamic.GamInterstitialAd) this.ad).onBackground(adEvent);
                return;
            case 4:
                AdEvent adEvent2 = new AdEvent(12, this, loadAdError);
                ((PaidInterstitialHolderB) this.ad).onBackground(adEvent2);
                return;
            default:
                AdEvent adEvent3 = new AdEvent(22, this, loadAdError);
                ((app.ads.gam2.GamInterstitialAd) this.ad).onBackground(adEvent3);
                return;
        }
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
        switch (this.variant) {
            case 0:
                GamInterstitialAd gamInterstitialAd = (GamInterstitialAd) this.ad;
                // The ad object is stored before onAdLoaded and before the listener call, so both
                // see the loaded interstitial already in place.
                gamInterstitialAd.adObject = adManagerInterstitialAd;
                gamInterstitialAd.onAdLoaded();
                ((InternalLoadListener) this.listener).onAdLoaded(gamInterstitialAd);
                return;
            case 1:
                GamInterstitialAd gamInterstitialAd2 = (GamInterstitialAd) this.ad;
                gamInterstitialAd2.adObject = adManagerInterstitialAd;
                gamInterstitialAd2.onAdLoaded();
                ((InternalLoadListener) this.listener).onAdLoaded(gamInterstitialAd2);
                return;
            case 2:
                GamInterstitialAd gamInterstitialAd3 = (GamInterstitialAd) this.ad;
                gamInterstitialAd3.adObject = adManagerInterstitialAd;
                gamInterstitialAd3.onAdLoaded();
                ((InternalLoadListener) this.listener).onAdLoaded(gamInterstitialAd3);
                return;
            case 3:
                app.ads.gam_dynamic.GamInterstitialAd paidInterstitialHolderA = (app.ads.gam_dynamic.GamInterstitialAd) this.ad;
                // The paid-event listener is attached before the holder is notified, so paid
                // events from this ad reach the holder from the start.
                adManagerInterstitialAd.setOnPaidEventListener(new GamInterstitialPaidListener(paidInterstitialHolderA));
                paidInterstitialHolderA.interstitialAd = adManagerInterstitialAd;
                // Unlike variants 0 to 2, no load listener is called here. The holder learns of
                // the load only through this event, which carries the loaded ad.
                paidInterstitialHolderA.onBackground(new AdEvent(4, this, adManagerInterstitialAd));
                return;
            case 4:
                PaidInterstitialHolderB paidInterstitialHolderB = (PaidInterstitialHolderB) this.ad;
                adManagerInterstitialAd.setOnPaidEventListener(new PaidInterstitialListenerB(paidInterstitialHolderB));
                paidInterstitialHolderB.interstitialAd = adManagerInterstitialAd;
                paidInterstitialHolderB.onBackground(new AdEvent(13, this, adManagerInterstitialAd));
                return;
            default:
                app.ads.gam2.GamInterstitialAd paidInterstitialHolderC = (app.ads.gam2.GamInterstitialAd) this.ad;
                adManagerInterstitialAd.setOnPaidEventListener(new InterstitialPaidEventListener(paidInterstitialHolderC));
                paidInterstitialHolderC.adObject = adManagerInterstitialAd;
                paidInterstitialHolderC.onBackground(new AdEvent(21, this, adManagerInterstitialAd));
                return;
        }
    }
}
