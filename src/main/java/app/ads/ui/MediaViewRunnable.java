/*
 * Runnable that runs one of two CTMediaView tasks, either the hardware acceleration check or the
 * progress loop, chosen by the int given to the constructor.
 */
package app.ads.ui;

import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTMediaView;

public final class MediaViewRunnable implements Runnable {
    public final int action;
    public final CTMediaView view;

    public MediaViewRunnable(CTMediaView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        // 0 runs the check; any other value runs progressLoop.
        switch (action) {
            case 0:
                view.checkHardwareAcceleration();
                break;
            default:
                view.progressLoop();
                break;
        }
    }
}
