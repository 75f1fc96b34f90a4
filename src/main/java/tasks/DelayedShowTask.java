package tasks;

import io.carty.bidad.sdk.BaseAdManager;
import io.carty.bidad.sdk.openapi.CTAdError;

/**
 * Runnable the ad SDK posts to the main thread; kind 19 reports a manager's failed load.
 */
public final class DelayedShowTask implements Runnable {
    public final int kind;
    public final BaseAdManager manager;
    public final CTAdError error;

    public DelayedShowTask(int kind, BaseAdManager manager, CTAdError error) {
        this.kind = kind;
        this.manager = manager;
        this.error = error;
    }

    @Override
    public void run() {
        if (kind == 19) {
            manager.notifyLoadFailed(error);
        }
    }
}
