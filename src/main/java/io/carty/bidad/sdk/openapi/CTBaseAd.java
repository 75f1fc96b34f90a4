package io.carty.bidad.sdk.openapi;

import io.carty.bidad.sdk.AdRenderState;

import java.io.Serializable;

/**
 * What the caller sees of a loaded ad: its placement, request id, price and, for native ads, the
 * assets to render.
 */
public class CTBaseAd implements Serializable {
    private String placementId;
    private String requestId;
    private double ecpm;
    private transient AdRenderState nativeInfo;

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public AdRenderState getNativeInfo() {
        return nativeInfo;
    }

    public void setNativeInfo(AdRenderState nativeInfo) {
        this.nativeInfo = nativeInfo;
    }
}
