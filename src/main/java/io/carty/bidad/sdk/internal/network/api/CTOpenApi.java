/*
 * Carries only the three shared blocks, sdk, app and device. These are the same types the bid,
 * event and reward bodies reuse. The app and device blocks can come from CTAppInfo.newAppInfo()
 * and CTDeviceInfo.newDeviceInfo().
 */
package io.carty.bidad.sdk.internal.network.api;

import io.carty.bidad.sdk.internal.network.api.bean.CTAppInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTDeviceInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSdkInfo;
import java.io.Serializable;

/**
 * Body of the open request.
 */
public class CTOpenApi implements Serializable {
    private CTSdkInfo sdk;
    private CTAppInfo app;
    private CTDeviceInfo device;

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

}
