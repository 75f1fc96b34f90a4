package app.ads.paid.second;

import app.ads.gam_dynamic.AdRequestUtils;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;

/** Hands each paid event of holder B's interstitial to its listener as an estimated price, off the main thread. */
public final class PaidInterstitialListenerB implements OnPaidEventListener {
    public final PaidInterstitialHolderB holder;

    public PaidInterstitialListenerB(PaidInterstitialHolderB holder) {
        this.holder = holder;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        holder.onBackground(() -> {
            InternalAdListener listener = holder.getAdListener();
            if (listener != null) {
                listener.onAdRevenue(holder, AdRequestUtils.toEstimatedPrice(adValue));
            }
        });
    }
}
