package app.ads.gam_native;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdPresentListener;

/**
 * A native GAM ad of the dynamic waterfall, as the banner listener's kind 1 reaches it: its present
 * listener and its background executor. No native ad class is in the tree.
 */
public interface NativeAdPresentHost {
    InternalAdPresentListener getAdPresentListener();

    void onBackground(Runnable task);
}
