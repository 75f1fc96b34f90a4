package app.ads.paid.second;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalInterstitialAd;
import io.bidmachine.ads.networks.gam_dynamic.NetworkParams;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.protobuf.Waterfall;

/**
 * The third paid GAM interstitial (GamInterstitialLoadCallback variant 4): the loaded ad it holds.
 * Only the holding part is in the tree; no concrete copy loads or shows it.
 */
public abstract class PaidInterstitialHolderB extends InternalInterstitialAd {
    public AdManagerInterstitialAd interstitialAd;

    protected PaidInterstitialHolderB(NetworkParams params, TaskExecutor executor, AdsFormat format,
                                      Waterfall.Configuration.AdUnit adUnit, InternalAdListener listener) {
        super(params, executor, format, adUnit, listener);
    }
}
