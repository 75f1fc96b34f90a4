package io.carty.bidad.sdk;

/**
 * Told the result of a VAST aggregation; null when it failed.
 */
public interface VastDownloadListener {
    void onVastConfigLoaded(AdInfo2 vastConfig);
}
