/*
 * Forwards GAM full-screen content events to a present listener. Clicks and impressions pass
 * straight through, dismissal becomes onAdComplete followed by onAdClosed, and show failures are
 * wrapped in a BMError. The kind field is stored, but every branch of every switch makes the same
 * calls, so its value does not change behaviour.
 */
package app.ads.gam_dynamic;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public final class GamFullscreenCallback extends FullScreenContentCallback {
  public final int kind;
  public final InternalFullscreenAdPresentListener listener;

  public GamFullscreenCallback(InternalFullscreenAdPresentListener listener, int kind) {
    this.kind = kind;
    this.listener = listener;
  }

  @Override
  public final void onAdClicked() {
    switch (kind) {
      case 0: {
        listener.onAdClicked();
        return;
      }

      case 1: {
        listener.onAdClicked();
        return;
      }

      default: {
        listener.onAdClicked();
        return;
      }
    }
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    switch (kind) {
      case 0: {
        // Every dismissal counts as completion: onAdComplete is always sent, and always before
        // onAdClosed.
        listener.onAdComplete();
        listener.onAdClosed();
        return;
      }
      case 1:
        // fallthrough
      default: {
        listener.onAdComplete();
        listener.onAdClosed();
      }
    }
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError error) {
    switch (kind) {
      case 0: {
        // The GAM error code and message are kept under the InternalUnknownError category. For
        // example, code 1 with its message becomes BMError(InternalUnknownError, 1, message).
        BMError bmError =
          new BMError(BMError.InternalUnknownError, error.getCode(), error.getMessage());
        listener.onAdShowFailed(bmError);
        return;
      }
      case 1: {
        BMError bmError =
          new BMError(BMError.InternalUnknownError, error.getCode(), error.getMessage());
        listener.onAdShowFailed(bmError);
        return;
      }
      default: {
        BMError bmError =
          new BMError(BMError.InternalUnknownError, error.getCode(), error.getMessage());
        listener.onAdShowFailed(bmError);
        return;
      }
    }
  }

  @Override
  public final void onAdImpression() {
    switch (kind) {
      case 0: {
        listener.onAdShown();
        return;
      }
      case 1: {
        listener.onAdShown();
        return;
      }
      default: {
        listener.onAdShown();
      }
    }
  }
}
