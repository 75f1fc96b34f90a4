/*
 * Adapts GAM AdListener callbacks to the owning ad object, which is one of three owner types
 * chosen by kind. Clicks and impressions go straight to the owner's present listener, when one is
 * set, as onAdClicked and onAdShown. Load failures are wrapped in an AdEvent and load successes in
 * a v_2 task, each carrying a per-kind code, and both are passed to the owner's onBackground.
 * Close and open events do nothing for any kind.
 */
package app.ads.gam_dynamic;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalBannerAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.media3.ui.v_2;

import app.ads.events.AdEvent;
import app.ads.gam_native.NativeAdPresentHost;

/**
 * Routes GAM AdListener callbacks to one of three owners chosen by kind. 0 casts ad to this
 * package's GamBannerAd, 1 to NativeAdPresentHost, and any other value to
 * app.ads.gam2.GamBannerAd. If kind does not match the real type of ad, the first callback
 * throws ClassCastException.
 */
public final class GamBannerAdListener extends AdListener {
  // selects which ad implementation the listener reports to
  public final int kind;

  /**
   * Not read by this class's own methods. The AdEvent and v_2 objects built here receive this
   * listener instance whole.
   */
  public final InternalLoadListener listener;
  public final InternalBannerAd ad;

  public GamBannerAdListener(InternalBannerAd ad, InternalLoadListener listener, int kind) {
    this.kind = kind;
    this.ad = ad;
    this.listener = listener;
  }

  private final void cancelCallbacks() {
  }

  private final void finishCallbacks() {
  }

  private final void pauseCallbacks() {
  }

  private final void releaseSlot() {
  }

  private final void reserveSlot() {
  }

  private final void resumeCallbacks() {
  }

  @Override
  public final void onAdClicked() {
    switch (kind) {
      case 0: {
        InternalAdPresentListener presentListener = ((GamBannerAd) ad).getAdPresentListener();
        // The present listener can be null, and in that case the click is dropped. The same null
        // check guards every click and impression branch.
        if (presentListener != null) {
          presentListener.onAdClicked();
        }
        return;
      }

      case 1: {
        InternalAdPresentListener presentListener = ((NativeAdPresentHost) ad).getAdPresentListener();
        if (presentListener != null) {
          presentListener.onAdClicked();
        }
        return;
      }

      default: {
        InternalAdPresentListener presentListener = ((app.ads.gam2.GamBannerAd) ad).getAdPresentListener();
        if (presentListener != null) {
          presentListener.onAdClicked();
        }
      }
    }
  }

  @Override
  public final void onAdClosed() {
    switch (kind) {
      case 0: {
        // Kind 0 returns at once, while kind 1 and all other kinds fall into empty blocks, so
        // closing is ignored for every kind.
        return;
      }

      case 1: {
      }

      default: {
      }
    }
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    switch (kind) {
      case 0: {
        // Codes 2, 10 and 19 tell the three owners' failure events apart. The LoadAdError travels
        // inside the event unchanged.
        AdEvent event = new AdEvent(2, this, error);
        ((GamBannerAd) ad).onBackground(event);
        return;
      }

      case 1: {
        AdEvent event = new AdEvent(10, this, error);
        ((NativeAdPresentHost) ad).onBackground(event);
        return;
      }

      default: {
        AdEvent event = new AdEvent(19, this, error);
        ((app.ads.gam2.GamBannerAd) ad).onBackground(event);
        return;
      }
    }
  }

  @Override
  public final void onAdImpression() {
    switch (kind) {
      case 0: {
        InternalAdPresentListener presentListener = ((GamBannerAd) ad).getAdPresentListener();
        if (presentListener != null) {
          // A GAM impression is reported to the present listener as onAdShown.
          presentListener.onAdShown();
        }
        return;
      }

      case 1: {
        InternalAdPresentListener presentListener = ((NativeAdPresentHost) ad).getAdPresentListener();
        if (presentListener != null) {
          presentListener.onAdShown();
        }
        return;
      }

      default: {
        InternalAdPresentListener presentListener = ((app.ads.gam2.GamBannerAd) ad).getAdPresentListener();
        if (presentListener != null) {
          presentListener.onAdShown();
        }
      }
    }
  }

  @Override
  public final void onAdLoaded() {
    switch (kind) {
      case 0: {
        // Load success takes the owner's onBackground path, like failure, but as a v_2 task. The
        // codes are 20, 21 and 22 for the three kinds.
        v_2 task = new v_2(this, 20);
        ((GamBannerAd) ad).onBackground(task);
        return;
      }

      case 1: {
        v_2 task = new v_2(this, 21);
        ((NativeAdPresentHost) ad).onBackground(task);
        return;
      }

      default: {
        v_2 task = new v_2(this, 22);
        ((app.ads.gam2.GamBannerAd) ad).onBackground(task);
      }
    }
  }

  @Override
  public final void onAdOpened() {
    // No kind reacts to the ad opening.
    switch (kind) {
      case 0: {
      }

      case 1: {
      }

      default: {

      }
    }
  }
}
