package io.carty.bidad.sdk;

/**
 * A caller's handle on a loaded ad: its request id and placement.
 */
public final class AdHandle {
    public final String requestId;
    public final String placementId;

    public AdHandle(String requestId, String placementId) {
        this.requestId = requestId;
        this.placementId = placementId;
    }
}
