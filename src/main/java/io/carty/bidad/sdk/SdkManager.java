/*
 * Holds the process-wide init state in a lazily made singleton: flags guarding the init call and
 * the one-time callback dispatch, the queued CTInitListener list, and the result. notifyInitFailed
 * records the error and answers the queued listeners at most once.
 */
package io.carty.bidad.sdk;

import io.carty.bidad.sdk.openapi.CTAdError;
import io.carty.bidad.sdk.openapi.CTAdSdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Init state of the SDK: the once-only flag, the listeners waiting for the result and the result.
 */
public final class SdkManager {
    public static volatile SdkManager instance;
    public final AtomicBoolean initCalled = new AtomicBoolean(false);
    public final AtomicBoolean callbackDispatched = new AtomicBoolean(false);
    public final List<CTAdSdk.CTInitListener> listeners = new CopyOnWriteArrayList<>();
    public volatile AtomicBoolean initSuccess;
    public volatile CTAdError initError;
    public long initTime;

    public static SdkManager getInstance() {
        // Double-checked locking; instance is volatile, so other threads see a fully built object.
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    /** Stores the failure and answers every queued listener once. */
    public void notifyInitFailed(int code, String msg) {
        CTAdError error = new CTAdError(code, msg);
        CartyLog.logInfoDetail("init failed", error.toString());
        initError = error;
        initSuccess = new AtomicBoolean(false);
        // Only the first caller to flip callbackDispatched runs the loop. Later failures still
        // update initError and initSuccess but notify no one.
        if (callbackDispatched.compareAndSet(false, true)) {
            for (CTAdSdk.CTInitListener listener : listeners) {
                if (listener != null) {
                    listener.onInitFailed(error);
                }
            }
            // Listeners are dropped after being answered. The copy-on-write list lets the loop
            // iterate a snapshot while other threads add.
            listeners.clear();
        }
    }
}
