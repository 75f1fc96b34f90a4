package io.carty.bidad.sdk.internal.adverts.ui;

/**
 * Connects a progress view to the full-screen ad it belongs to; taps on it become ad clicks.
 */
public final class ProgressListener {
    public final CTFullScreenAdActivity controller;

    public ProgressListener(CTFullScreenAdActivity controller) {
        this.controller = controller;
    }
}
