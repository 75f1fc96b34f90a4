package io.carty.bidad.sdk;

/**
 * The advertising id and the user's limit-ad-tracking choice.
 */
public final class AdIdInfo {
    public final String id;
    public final boolean limitAdTrackingEnabled;

    public AdIdInfo(String id, boolean limitAdTrackingEnabled) {
        this.id = id;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }
}
