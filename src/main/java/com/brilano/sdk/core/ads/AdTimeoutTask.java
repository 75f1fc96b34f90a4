/*
 * Handles a timed-out load for a slot: it writes a debug report that carries the error code,
 * clears the slot's pending task under the slot's lock, then asks the loader to fetch again with
 * false as the last argument.
 */
package com.brilano.sdk.core.ads;

import android.content.Context;

/**
 * 超时任务超时处理
 */
public final class AdTimeoutTask implements Runnable {
    public final BaseLoader adManager;
    public final String adUnitId;
    public final AdTask slot;
    public final int errorCode;
    public final Context context;

    public AdTimeoutTask(BaseLoader adManager, String adUnitId, AdTask slot, int errorCode, Context context) {
        this.adManager = adManager;
        this.adUnitId = adUnitId;
        this.slot = slot;
        this.errorCode = errorCode;
        this.context = context;
    }

    @Override
    public final void run() {
        adManager.reportDebug(StringDecoder.decodeEntry(-2287869068034542557L), StringDecoder.decodeEntry(3963029733238685918L), adUnitId, slot.kind, StringDecoder.decodeEntry(8237922201345007182L) + errorCode);
        // pendingTask is cleared before startFetch runs, so the new fetch does not see this
        // finished task as still outstanding for the slot.
        synchronized (slot) {
            slot.pendingTask = null;
        }
        adManager.startFetch(context, slot, adUnitId, false);
    }
}
