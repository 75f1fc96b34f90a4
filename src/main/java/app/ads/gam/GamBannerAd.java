/*
 * Loads and holds one Google Ad Manager banner view for BidMachine's GAM banner adapter. loadAd
 * builds a new AdManagerAdView that fills its parent and gives it the unit id, a GamAdListener
 * tied to this ad and the caller's load listener, and the fixed size. It then starts a request
 * built by AdRequestFactory from the loader and unit data. getAdView returns that view. destroyAd
 * destroys the view and clears it, and afterwards getAdView returns null until the next load. The
 * branches differ only in the variant number they pass to GamAdListener.
 */
package app.ads.gam;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;


import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.InternalGAMBannerAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;

public final class GamBannerAd extends InternalGAMBannerAd {
    /**
     * Null before the first load and after destroyAd; each call to loadAd replaces it with a newly
     * created view.
     */
    public AdManagerAdView adView;
    /**
     * Only reaches GamAdListener in loadAd: 0 and 1 are passed as they are, and every other value
     * is passed as 2.
     */
    public final int variant;
    /**
     * Applied to every view this ad creates, so each reload requests the same size.
     */
    public final AdSize size;

    public GamBannerAd(GAMLoader gAMLoader, AdsFormat adsFormat, GAMUnitData gAMUnitData, AdSize adSize, int i) {
        super(gAMLoader, adsFormat, gAMUnitData);
        this.variant = i;
        this.size = adSize;
    }

    @Override // io.bidmachine.ads.networks.gam.InternalGAMBannerAd
    public final void destroyAd() {
        // A second call finds adView null and does nothing, so repeated destroyAd calls touch the
        // view only once.
        switch (this.variant) {
            case 0:
                AdManagerAdView adManagerAdView = this.adView;
                if (adManagerAdView != null) {
                    // Clearing the field after destroy makes getAdView return null and stops a
                    // later destroyAd from reaching the same view again.
                    adManagerAdView.destroy();
                    this.adView = null;
                    return;
                }
                return;
            case 1:
                AdManagerAdView adManagerAdView2 = this.adView;
                if (adManagerAdView2 != null) {
                    adManagerAdView2.destroy();
                    this.adView = null;
                    return;
                }
                return;
            default:
                AdManagerAdView adManagerAdView3 = this.adView;
                if (adManagerAdView3 != null) {
                    adManagerAdView3.destroy();
                    this.adView = null;
                    return;
                }
                return;
        }
    }

    @Override // io.bidmachine.ads.networks.gam.InternalGAMBannerAd
    public final View getAdView() {
        // Returns null if loadAd has not run yet or if destroyAd has run since.
        switch (this.variant) {
            case 0:
                return this.adView;
            case 1:
                return this.adView;
            default:
                return this.adView;
        }
    }

    @Override // io.bidmachine.ads.networks.gam.InternalGAMBannerAd
    public final void loadAd(Context context, InternalLoadListener internalLoadListener) {
        switch (this.variant) {
            case 0:
                // A fresh view is created on each call and is assigned over whatever view the
                // field held before.
                AdManagerAdView adManagerAdView = new AdManagerAdView(context);
                this.adView = adManagerAdView;
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the banner fills both the width
                // and the height of the container it is added to.
                adManagerAdView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                AdManagerAdView adManagerAdView2 = this.adView;
                if (adManagerAdView2 != null) {
                    adManagerAdView2.setAdUnitId(getAdUnitId());
                }
                AdManagerAdView adManagerAdView3 = this.adView;
                if (adManagerAdView3 != null) {
                    // The listener is attached before the request starts, so load callbacks reach
                    // it. The variant passed here is the only difference between the three
                    // branches.
                    adManagerAdView3.setAdListener(new GamAdListener(this, internalLoadListener, 0));
                }
                AdManagerAdView adManagerAdView4 = this.adView;
                if (adManagerAdView4 != null) {
                    // The Google SDK needs the ad size before loadAd is called, so setting the
                    // size must stay ahead of the request.
                    adManagerAdView4.setAdSize(this.size);
                }
                AdManagerAdView adManagerAdView5 = this.adView;
                if (adManagerAdView5 != null) {
                    // Each null check in this sequence passes, because adView was assigned a new
                    // view at the start of this branch.
                    adManagerAdView5.loadAd(AdRequestFactory.create(getGamLoader(), getGamUnitData()));
                    return;
                }
                return;
            case 1:
                AdManagerAdView adManagerAdView6 = new AdManagerAdView(context);
                this.adView = adManagerAdView6;
                adManagerAdView6.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                AdManagerAdView adManagerAdView7 = this.adView;
                if (adManagerAdView7 != null) {
                    adManagerAdView7.setAdUnitId(getAdUnitId());
                }
                AdManagerAdView adManagerAdView8 = this.adView;
                if (adManagerAdView8 != null) {
                    adManagerAdView8.setAdListener(new GamAdListener(this, internalLoadListener, 1));
                }
                AdManagerAdView adManagerAdView9 = this.adView;
                if (adManagerAdView9 != null) {
                    adManagerAdView9.setAdSize(this.size);
                }
                AdManagerAdView adManagerAdView10 = this.adView;
                if (adManagerAdView10 != null) {
                    adManagerAdView10.loadAd(AdRequestFactory.create(getGamLoader(), getGamUnitData()));
                    return;
                }
                return;
            default:
                AdManagerAdView adManagerAdView11 = new AdManagerAdView(context);
                this.adView = adManagerAdView11;
                adManagerAdView11.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                AdManagerAdView adManagerAdView12 = this.adView;
                if (adManagerAdView12 != null) {
                    adManagerAdView12.setAdUnitId(getAdUnitId());
                }
                AdManagerAdView adManagerAdView13 = this.adView;
                if (adManagerAdView13 != null) {
                    adManagerAdView13.setAdListener(new GamAdListener(this, internalLoadListener, 2));
                }
                AdManagerAdView adManagerAdView14 = this.adView;
                if (adManagerAdView14 != null) {
                    adManagerAdView14.setAdSize(this.size);
                }
                AdManagerAdView adManagerAdView15 = this.adView;
                if (adManagerAdView15 != null) {
                    adManagerAdView15.loadAd(AdRequestFactory.create(getGamLoader(), getGamUnitData()));
                    return;
                }
                return;
        }
    }
}
