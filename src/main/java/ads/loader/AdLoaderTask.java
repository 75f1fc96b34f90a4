/*
 * Runs as a Runnable and hands its stored listener to one of three ad loader classes, picked by an
 * integer kind fixed at construction.
 */
package ads.loader;

import com.ironsource.xb;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class AdLoaderTask implements Runnable {
    public final int kind;
    public final xb listener;

    public AdLoaderTask(xb listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 goes to the interstitial loader, 1 to the rewarded loader, and every other value,
        // including negatives, to the banner loader.
        switch (this.kind) {
            case 0:
                InterstitialAdLoader.b(this.listener);
                return;
            case 1:
                RewardedAdLoader.b(this.listener);
                return;
            default:
                BannerAdLoader.b(this.listener);
                return;
        }
    }
}
