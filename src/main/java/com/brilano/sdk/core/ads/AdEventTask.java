/*
 * Runs one ad-load step for a slot. It stamps the slot with a fresh request id and time, records a
 * request event through EventLog, then passes the slot to the loader method chosen by the slot
 * kind. If the application context or the slot is missing, it reports an error through the loader
 * and returns before any dispatch. The slot object is shared with the loader, so the fields
 * written here are what later loader calls read.
 */
package com.brilano.sdk.core.ads;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 加载广告任务
 */
public final class AdEventTask implements Runnable {
    public final BaseLoader adManager;
    public final Context context;
    public final AdTask slot;
    public final String adUnitId;

    public AdEventTask(BaseLoader adManager, Context context, AdTask slot, String adUnitId) {
        this.adManager = adManager;
        this.context = context;
        this.slot = slot;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        // Every loader call below receives this application context, not the context passed to the
        // constructor.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null && slot != null) {
            // Each run writes a new random id into adType, so repeated attempts on the same slot
            // get distinct ids; requestId then reads that id back for the event.
            slot.adType = UUID.randomUUID().toString();
            slot.requestTime = System.currentTimeMillis();
            String requestId = slot.adType;
            String configId = adManager.config.name;
            String kindLabel = slot.kind.label;
            String reportTag = slot.reportTag;
            String reportInfo = slot.reportInfo;
            int retryCount = slot.retryCount;
            int flag = EventLog.flag;
            // LinkedHashMap keeps the six entries below in the order they are put, so EventLog
            // receives them in that order.
            LinkedHashMap map = new LinkedHashMap<>();
            EventLog.put(map, StringDecoder.decodeEntry(-877673043161323331L), requestId);
            EventLog.put(map, StringDecoder.decodeEntry(1309912215700269468L), configId);
            EventLog.put(map, StringDecoder.decodeEntry(2310657078332549333L), kindLabel);
            EventLog.put(map, StringDecoder.decodeEntry(4606726623768403937L), reportTag);
            EventLog.put(map, StringDecoder.decodeEntry(-7934456257911812135L), reportInfo);
            EventLog.put(map, StringDecoder.decodeEntry(-454260849179119415L), Integer.valueOf(retryCount));
            EventLog.record(StringDecoder.decodeEntry(487275938431674437L), map, new JSONObject());
        } else {
            // The kind argument is null when slot is null, so this error path never dereferences a
            // null slot.
            adManager.reportError(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(-5158712839707285754L), adUnitId, slot == null ? null : slot.kind, StringDecoder.decodeEntry(1547513759946773591L));
            return;
        }
        // Dispatch uses the enum ordinal, so reordering the kind constants changes which loader
        // method runs; ordinal 0 and any ordinal above 3 go to default.
        switch (slot.kind.ordinal()) {
            case 1:
                adManager.unload(applicationContext, slot, adUnitId);
                break;
            case 2:
                adManager.startLoad(applicationContext, slot, adUnitId);

                break;
            case 3:
                adManager.dismissLoad(applicationContext, slot, adUnitId);
                break;
            default:
                // For an unhandled kind, the loading flag is cleared under the slot's monitor, the
                // same lock the timeout and show tasks take, so the slot is not left marked as
                // loading.
                synchronized (slot) {
                    slot.loading = false;
                }
                AdEvents2.logMessage(slot.kind, adUnitId, StringDecoder.decodeEntry(6288852294895758767L));
                break;
        }
    }
}
