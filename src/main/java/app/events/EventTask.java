package app.events;

import io.carty.bidad.sdk.GaidUtil;
import io.carty.bidad.sdk.OpenCallback;

/**
 * Runnable posted by the ad SDK's open callback; kind 9 starts the preload of the placements the
 * open response listed and the consent-gated advertising id lookup, both of which read that
 * response.
 */
public final class EventTask implements Runnable {
    public final int kind;

    public EventTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            OpenCallback.preloadPlacements();
            GaidUtil.getInstance().fetchGaid();
        }
    }
}
