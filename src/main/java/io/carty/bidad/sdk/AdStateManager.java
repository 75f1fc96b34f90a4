/*
 * Keeps one process-wide manager, created lazily under double-checked locking on the volatile
 * instance.
 */
package io.carty.bidad.sdk;

/**
 * Marks ads paused and resumed as their activity goes to the background and back.
 */
public final class AdStateManager {
    public static volatile AdStateManager instance;

    public static AdStateManager getInstance() {
        if (instance == null) {
            synchronized (AdStateManager.class) {
                if (instance == null) {
                    instance = new AdStateManager();
                }
            }
        }
        return instance;
    }

    public void pause(AdState state) {
        // Only the first pause of a run stamps pausedAt; repeated pauses keep the earlier time,
        // and resume clears the flag but leaves the stamp.
        if (state != null && !state.paused) {
            state.paused = true;
            state.pausedAt = System.currentTimeMillis();
        }
    }

    public void resume(AdState state) {
        if (state != null) {
            state.paused = false;
        }
    }
}
