/*
 * A mutable bean holding everything one bid request sends. It combines the shared sdk, app and
 * device blocks used by the other bodies with per-request source, placement, ad type, floor price,
 * user and opportunity. Callers fill it through setters and nothing is validated, so any object
 * field left unset stays null and the numeric fields stay zero.
 */
package io.carty.bidad.sdk.internal.network.api;

import io.carty.bidad.sdk.internal.network.api.bean.CTAppInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTDeviceInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTOpportunityInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTPlacementInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSdkInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSourceInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTUserInfo;
import java.io.Serializable;

/**
 * Body of a bid request; sdk/app/device/source alone make the buyer uid.
 */
public class CTBidApi implements Serializable {
    private CTSdkInfo sdk;
    /**
     * Can be filled from CTAppInfo.newAppInfo(), which reads DeviceInfo2 at the time of the call.
     */
    private CTAppInfo app;
    /**
     * Can be filled from CTDeviceInfo.newDeviceInfo(), which includes screen size only when
     * DeviceInfo2 already has a context.
     */
    private CTDeviceInfo device;
    private CTSourceInfo source;
    private CTPlacementInfo placement;
    /**
     * Primitive, so it reads 0 when never set. The bean never compares it with the ad_type in the
     * response's CTAdConfInfo.
     */
    private int ad_type;
    /**
     * Stays 0.0 unless setBidfloor is called. A negative value is stored as given.
     */
    private double bidfloor;
    private CTUserInfo user;
    /**
     * Holds the scene and opportunity_id passed by the caller. CTRewardApi can carry the same
     * object into the reward callback.
     */
    private CTOpportunityInfo opportunity;

    public CTSdkInfo getSdk() {
        return sdk;
    }

    public void setSdk(CTSdkInfo sdk) {
        this.sdk = sdk;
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

    public CTSourceInfo getSource() {
        return source;
    }

    public void setSource(CTSourceInfo source) {
        this.source = source;
    }

    public CTPlacementInfo getPlacement() {
        return placement;
    }

    public void setPlacement(CTPlacementInfo placement) {
        this.placement = placement;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public double getBidfloor() {
        return bidfloor;
    }

    public void setBidfloor(double bidfloor) {
        this.bidfloor = bidfloor;
    }

    public CTUserInfo getUser() {
        return user;
    }

    public void setUser(CTUserInfo user) {
        this.user = user;
    }

    public CTOpportunityInfo getOpportunity() {
        return opportunity;
    }

    public void setOpportunity(CTOpportunityInfo opportunity) {
        this.opportunity = opportunity;
    }

}
