/*
 * Receives whether all counted requests succeeded, together with the tracker.
 */
package io.carty.bidad.sdk;

public interface ResultCallback {
    void onResult(boolean allSuccess, AdEventTracker ad);
}
