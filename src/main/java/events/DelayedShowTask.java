package events;

import android.view.ViewGroup;

import io.carty.bidad.sdk.BaseAdImpl;

/**
 * Runnable the ad SDK posts to check an ad's view again; kind 16 runs checkAndShow on it.
 */
public final class DelayedShowTask implements Runnable {
    public final int kind;
    public final BaseAdImpl ad;
    public final ViewGroup view;

    public DelayedShowTask(int kind, BaseAdImpl ad, ViewGroup view) {
        this.kind = kind;
        this.ad = ad;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 16) {
            ad.checkAndShow(view);
        }
    }
}
