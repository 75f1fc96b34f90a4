/*
 * Bundles the sdk, placement, app, device and opportunity blocks with an untyped context for the
 * reward callback. Unlike CTBidApi, it has no ad type, floor price or user. The context is the
 * same JsonObject type that CTBidResponse.getContext() and CTOpenResponse.getContext() return, so
 * one can be set here without conversion.
 */
package io.carty.bidad.sdk.internal.network.api;

import com.google.gson.JsonObject;
import io.carty.bidad.sdk.internal.network.api.bean.CTAppInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTDeviceInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTOpportunityInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTPlacementInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSdkInfo;
import java.io.Serializable;

/**
 * Body of the server reward callback.
 */
public class CTRewardApi implements Serializable {
    private CTSdkInfo sdk;
    private CTPlacementInfo placement;
    private CTAppInfo app;
    private CTDeviceInfo device;
    /**
     * Null unless set. Whatever keys the JsonObject holds are kept as they are.
     */
    private JsonObject context;
    /**
     * The same CTOpportunityInfo type that CTBidApi carries, so one instance can fill both bodies.
     */
    private CTOpportunityInfo opportunity;

    public CTSdkInfo getSdk() {
        return sdk;
    }

    public void setSdk(CTSdkInfo sdk) {
        this.sdk = sdk;
    }

    public CTPlacementInfo getPlacement() {
        return placement;
    }

    public void setPlacement(CTPlacementInfo placement) {
        this.placement = placement;
    }

    public CTAppInfo getApp() {
        return app;
    }

    public void setApp(CTAppInfo app) {
        this.app = app;
    }

    public CTDeviceInfo getDevice() {
        return device;
    }

    public void setDevice(CTDeviceInfo device) {
        this.device = device;
    }

    public JsonObject getContext() {
        return context;
    }

    public void setContext(JsonObject context) {
        this.context = context;
    }

    public CTOpportunityInfo getOpportunity() {
        return opportunity;
    }

    public void setOpportunity(CTOpportunityInfo opportunity) {
        this.opportunity = opportunity;
    }

}
