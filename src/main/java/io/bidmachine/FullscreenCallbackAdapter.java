/*
 * Forwards fullscreen ad events from the unified callback interface to the AdProcessCallback,
 * mapping load success, close and finish one to one; the remaining callbacks come from
 * BaseUnifiedAdCallback.
 */
package io.bidmachine;

import io.bidmachine.unified.UnifiedFullscreenAdCallback;

public final class FullscreenCallbackAdapter extends AdObjectImpl.BaseUnifiedAdCallback implements UnifiedFullscreenAdCallback {

    public FullscreenCallbackAdapter(AdProcessCallback processCallback) {
        super(processCallback);
    }

    @Override
    public void onAdLoaded() {
        processCallback.processLoadSuccess();
    }

    @Override
    public void onAdClosed() {
        processCallback.processClosed();
    }

    @Override
    public void onAdFinished() {
        processCallback.processFinished();

    }

}
