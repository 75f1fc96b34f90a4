/*
 * Shows a loaded ad for a slot in an activity. Under the slot's lock it asks the loader whether
 * the slot is ready. If not, it notifies the listener of an error and starts a fetch with true as
 * the last argument; otherwise it passes the slot and listener to onResult. It then reports an
 * event and calls the loader's display method chosen by the slot kind.
 */
package com.brilano.sdk.core.ads;

import android.app.Activity;

/**
 * 展示广告任务
 */
public final class ShowAdTask implements Runnable {
    public final BaseLoader adManager;
    public final Activity activity;
    public final String adUnitId;
    public final AdTask slot;
    public final ListenerWrapper listener;

    public ShowAdTask(BaseLoader adManager, Activity activity, String adUnitId, AdTask slot, ListenerWrapper listener) {
        this.adManager = adManager;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.slot = slot;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The readiness check and onResult run under the slot's monitor, the same lock the load
        // and timeout tasks take, so their flag updates cannot interleave with this check.
        synchronized (slot) {
            if (!adManager.isReady(slot)) {
                AdEvents2.notifyError(listener, adUnitId, slot.kind, StringDecoder.decodeEntry(5186518046655919195L));
                adManager.startFetch(activity.getApplicationContext(), slot, adUnitId, true);
                return;
            }
            adManager.onResult(slot, adUnitId, listener);
        }
        adManager.reportEvent(StringDecoder.decodeEntry(8443870685755555624L), StringDecoder.decodeEntry(6676932204470621981L), adUnitId, slot.kind, StringDecoder.decodeEntry(6413702060778731645L));
        // Ordinals 1 to 3 select the same positions as in AdEventTask, here mapped to the three
        // display methods; any other kind only notifies the listener of an error.
        switch (slot.kind.ordinal()) {
            case 1:
                adManager.hideInActivity(activity, adUnitId, slot, listener);
                break;
            case 2:
                adManager.showInActivity(activity, adUnitId, slot, listener);
                break;
            case 3:
                adManager.displayInActivity(activity, adUnitId, slot, listener);
                break;
            default:
                AdEvents2.notifyError(listener, adUnitId, slot.kind, StringDecoder.decodeEntry(6288852294895758767L));
                break;
        }
    }
}
