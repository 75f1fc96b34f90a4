/*
 * Runnable that drives a BaseAdManager: kind 0 calls onLoadTimeout, kind 1 calls load, and any
 * other kind calls notifyLoaded.
 */
package app.ui.listeners;

import io.carty.bidad.sdk.BaseAdManager;

public final class RunnableDispatcher implements Runnable {

    public final int kind;

    public final BaseAdManager target;

    public RunnableDispatcher(BaseAdManager o, int i) {
        this.kind = i;
        this.target = o;
    }

    @Override
    public void run() {
        // Only 0 and 1 are checked; for example kind 2 or -1 both reach notifyLoaded.
        switch (this.kind) {
            case 0:
                this.target.onLoadTimeout();
                break;
            case 1:
                this.target.load();
                break;
            default:
                this.target.notifyLoaded();
                break;
        }
    }

}
