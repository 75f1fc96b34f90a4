/*
 * Builds the app block every request body shares: app id, package name, version name and app name.
 * newAppInfo copies them from the DeviceInfo2 singleton at call time.
 */
package io.carty.bidad.sdk.internal.network.api.bean;

import io.carty.bidad.sdk.DeviceInfo2;
import java.io.Serializable;

/**
 * App block of every request body.
 */
public class CTAppInfo implements Serializable {
    private String app_id;
    private String package_name;
    private String version;
    private String name;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the singleton anew and returns a new object on every call. A block built before
     * DeviceInfo2 is filled keeps the values it saw then, which may be null.
     */
    public static CTAppInfo newAppInfo() {
        DeviceInfo2 deviceInfo = DeviceInfo2.getInstance();
        CTAppInfo info = new CTAppInfo();
        info.app_id = deviceInfo.appId;
        // Checked first because the context may not be set yet. Without the check, getPackageName
        // would throw, so package_name is left null instead.
        info.package_name = deviceInfo.getContext() == null ? null : deviceInfo.getContext().getPackageName();
        info.version = deviceInfo.getVersionName();
        info.name = deviceInfo.appName;
        return info;
    }

}
