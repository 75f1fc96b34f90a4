/*
 * Tracking callback that discards both success and failure results.
 */
package io.carty.bidad.sdk;

public final class NoOpUrlTrackingListener extends TrackingCallback {
    @Override
    public final void onSuccess(int code, String msg) {
    }

    @Override
    public final void onFailed(int code, String msg) {
    }
}
