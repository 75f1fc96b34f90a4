package com.brilano.sdk.core.ads;

import android.os.Handler;

import org.json.JSONObject;

/**
 * One ad slot of a network loader: the ad type it serves, the network unit it loads (name), its
 * load state (loading, cancelled, busy, retries, pending retry task) and what the last loaded ad
 * reported (revenue, currency, network, unit). Subclasses hold the network's ad objects; run()
 * drops them and clears the loaded state. Callers change it under its own monitor.
 */
public abstract class AdTask implements Runnable {
    public final AdConfig kind;
    /** The placement the slot was created for. */
    public final String placement;
    /** The network unit id the slot loads; re-resolved by the loader. */
    public String name;

    public boolean loading;
    /** A show is waiting on this slot's ad (set by the adapter before it shows). */
    public boolean pending;
    public boolean cancelled;
    public boolean busy;
    public boolean active;
    public boolean shown;
    public long loadedAt;
    public long startTimeMs;
    /** Retries made since the last fresh start. */
    public int maxRetries;
    public int retryCount;
    /** "load" or "reload" label of the current fetch. */
    public String prefix = "";
    public Runnable pendingTask;

    /** Request id of the current fetch (a UUID) and when it was sent. */
    public String adType = "";
    public long requestTime;
    public long expireAt;
    public String reportTag = "";
    public String reportInfo = "";

    /** What the shown/loaded ad reported. */
    public double revenue;
    public double durationSec;
    public double ratio;
    public String source = "";
    public String unitId = "";
    public String extraId = "";
    public String displayName = "";
    public String currencyCode = "";
    public JSONObject extraJson = new JSONObject();
    public int exposures;

    /** The show request this slot last answered (YDSdk). */
    public String slotId = "";
    public String requestId = "";
    public long lastAccessTime;

    public AdTask(AdConfig kind, String placement) {
        this.kind = kind == null ? AdConfig.UNKNOWN : kind;
        this.placement = placement == null ? "" : placement;
        this.slotId = this.placement;
    }

    /** Drops the held ad and the loaded state. */
    @Override
    public abstract void run();

    /** True while the slot holds an ad object. */
    public abstract boolean isReady();

    /** eCPM-like value of the held ad; 0 without one. */
    public abstract double getRatio();

    /** Resets the slot and cancels its pending retry on the handler. */
    public void schedule(Handler handler) {
        run();
        loading = false;
        maxRetries = 0;
        cancelPending(handler);
    }

    /** The unit id changed: the held ad belongs to the old unit, so the slot starts over. */
    public void onValueChanged(Handler handler) {
        schedule(handler);
    }

    public final void cancelPending(Handler handler) {
        Runnable task = pendingTask;
        pendingTask = null;
        if (task != null && handler != null) {
            handler.removeCallbacks(task);
        }
    }

    public final void cancelPending() {
        cancelPending(BaseLoader.mainHandler);
    }

    public final void cancelPendingTask(Handler handler) {
        cancelPending(handler);
    }

    /** The currency the ad's revenue is in: TopOn puts it in displayName, AdMob in currencyCode. */
    public String getDisplayName() {
        if (displayName != null && !displayName.isEmpty()) {
            return displayName;
        }
        return currencyCode == null || currencyCode.isEmpty() ? "USD" : currencyCode;
    }
}
