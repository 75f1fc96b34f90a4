/*
 * Pairs a suuid string and a time value with the shared sdk, app and device blocks, plus a batch
 * of entries in cb. Setters store what they are given, without checks.
 */
package io.carty.bidad.sdk.internal.network.api;

import io.carty.bidad.sdk.internal.network.api.bean.CTAppInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTDeviceInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSdkInfo;
import java.io.Serializable;
import java.util.List;

/**
 * Body of an event batch upload.
 */
public class CTEventApi implements Serializable {
    private String suuid;
    private CTSdkInfo sdk;
    private CTAppInfo app;
    private CTDeviceInfo device;
    /**
     * Primitive long, so 0 until set. The unit is not fixed here.
     */
    private long time;
    /**
     * A raw List, so element types are not checked at compile time. Readers must cast, and the
     * list is null until setCb is called.
     */
    private List cb;

    public String getSuuid() {
        return suuid;
    }

    public void setSuuid(String suuid) {
        this.suuid = suuid;
    }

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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List getCb() {
        return cb;
    }

    public void setCb(List cb) {
        this.cb = cb;
    }

}
